/*
 * Runs the data download screen. It tints the progress bar and shows a stored loading image. When
 * the network is up, it fetches per-page data versions and hands them to DownloadTaskManager,
 * which reports back through the DownloadProgressCallBack methods here. Completion writes setup
 * flags to a private preferences file and finishes with RESULT_OK. Server errors, task errors, a
 * user cancel, or being offline on first launch finish with RESULT_CANCELED. The offline check,
 * the patch decision and markSetupComplete all read or write the databaseVersion and isFirstTime
 * keys, so they must keep using the same file name and keys.
 */
package com.brisabex.standard.ui.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brisabex.standard.R;
import com.brisabex.standard.util.NetworkUtils;
import com.brisabex.standard.data.remote.DownloadProgressCallBack;
import com.brisabex.standard.data.remote.DownloadTaskManager;
import com.brisabex.standard.data.remote.RetrofitResponse;
import com.brisabex.standard.data.remote.StandardRetrofitClient;
import com.brisabex.standard.model.ColorScheme;
import com.brisabex.standard.model.ConfigurationImages;
import com.brisabex.standard.model.ConfigurationImagesDao;
import com.brisabex.standard.model.DataVersion;
import com.brisabex.standard.share.SessionManager;
import com.brisabex.standard.ui.base.ParentActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own download callback, so DownloadTaskManager drives both the progress display and
 * the final result of this activity.
 */
public class DownloadActivity extends ParentActivity implements DownloadProgressCallBack {
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        // Both setup steps read from daoSession, so they rely on the base activity having set it
        // up in super.onCreate. setupProgressBar also needs at least one stored color scheme,
        // because it takes the first row.
        setupProgressBar();
        loadLoadingImage();

        progressText = (TextView) findViewById(R.id.progress);

        // When offline, a first launch (isFirstTime missing or true) cannot go on without data and
        // is cancelled. A later launch keeps the data already stored and finishes as a completed
        // setup.
        if (NetworkUtils.isNetworkAvailable(this)) {
            startDownload();
        } else {
            Toast.makeText(DownloadActivity.this, R.string.err_no_internet, Toast.LENGTH_SHORT).show();
            if (getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE).getBoolean("isFirstTime", true)) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                markSetupComplete(this);
            }
        }
    }

    private void setupProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Only the progress layer of the bar's LayerDrawable is tinted, by multiplying it with the
        // scheme's second button color, so the background track keeps its own color.
        ColorScheme colorScheme = daoSession.getColorSchemeDao().loadAll().get(0);
        LayerDrawable ld = (LayerDrawable) progressBar.getProgressDrawable();
        ClipDrawable progressDrawable = (ClipDrawable) ld.findDrawableByLayerId(android.R.id.progress);
        progressDrawable.setColorFilter(colorScheme.getColorButton2Code(), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Looks up the single configuration image keyed LoadingImage and draws it into the background
     * view with full disk caching. If no such image is stored, the layout's own background stays.
     */
    private void loadLoadingImage() {
        ConfigurationImages loadingImage = daoSession.getConfigurationImagesDao()
                .queryBuilder()
                .where(ConfigurationImagesDao.Properties.Key.eq("LoadingImage"))
                .unique();
        if (loadingImage != null) {
            Glide.with(this)
                    .load(loadingImage.getFile()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into((ImageView) findViewById(R.id.background));
        }
    }

    private void startDownload() {
        // The manager's lifecycle observer is attached to this activity before any task starts, so
        // it receives this activity's lifecycle events while the downloads run.
        getLifecycle().addObserver(new DownloadTaskManager.DownloadLifecycleObserver());

        StandardRetrofitClient.getApiService()
                .getDataVersions("en")
                .enqueue(new Callback<RetrofitResponse<DataVersion>>() {
                    @Override
                    public void onResponse(Call<RetrofitResponse<DataVersion>> call, Response<RetrofitResponse<DataVersion>> response) {
                        // A reply counts as good only if the HTTP call succeeded and the body's
                        // status string equals "200". Anything else shows an error and cancels.
                        if (response.isSuccessful() && response.body().getStatus().equals("200")) {
                            ArrayList<DataVersion> dataVersions = response.body().getData();
                            // Maps each page name to its data version. If the server lists a page
                            // twice, the later entry wins, because put overwrites.
                            Map<String, String> pageVersions = new HashMap<>();
                            for (DataVersion data : dataVersions) {
                                pageVersions.put(data.getPage(), data.getDataVersion());
                            }
                            String dataPath = SessionManager.getInstance().getConfig().dataPath;
                            // patch is true only while databaseVersion is not 2. For example, a
                            // stored 1 or a missing key (read as 1) gives true, and the flag is
                            // set to 2 at once, so every later download passes false.
                            boolean patch = !isDatabaseUpgraded();
                            if (patch) markDatabaseUpgraded();
                            Log.e(tag, "downloading?");
                            DownloadTaskManager.getInstance().startDownloadTasks(getApplicationContext(), daoSession,
                                    dataPath, pageVersions, DownloadActivity.this, patch);
                        } else {
                            Toast.makeText(DownloadActivity.this, R.string.err_download_fail, Toast.LENGTH_SHORT).show();
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<RetrofitResponse<DataVersion>> call, Throwable t) {
                        // Network or parsing failures show the exception message and end the
                        // activity with RESULT_CANCELED.
                        t.printStackTrace();
                        Toast.makeText(DownloadActivity.this, "Download error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    /**
     * Static and given the activity explicitly. It writes each preference in its own edit and
     * apply, then finishes with RESULT_OK so the caller knows local data is usable.
     */
    private static void markSetupComplete(DownloadActivity activity) {
        SharedPreferences sp = activity.getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE);
        sp.edit().putInt("databaseVersion", 2).apply();
        sp.edit().putBoolean("isFirstTime", false).apply();
        sp.edit().putLong("updatedAt", System.currentTimeMillis()).apply();

        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /**
     * A missing key reads as version 1, so only an explicit 2 counts as upgraded.
     */
    private boolean isDatabaseUpgraded() {
        SharedPreferences sp = getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE);
        return sp.getInt("databaseVersion", 1) == 2;
    }

    private void markDatabaseUpgraded() {
        SharedPreferences sp = getSharedPreferences("com.brisabex.cet2019", Context.MODE_PRIVATE);
        sp.edit().putInt("databaseVersion", 2).apply();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressUpdate(int percent) {
        // For example, a percent of 42 sets the bar to 42 and the label to "42%".
        progressBar.setProgress(percent);
        progressText.setText(MessageFormat.format("{0}%", percent));
    }

    @Override
    public void onProgressComplete() {
        // Called once the download tasks finish. It records setup as complete and returns
        // RESULT_OK.
        markSetupComplete(this);
    }

    @Override
    public void onError() {
        // Any error reported by the download tasks ends the screen with RESULT_CANCELED.
        Toast.makeText(this, "Download failed. Try again later.", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. The positive button cancels and finishes the activity,
        // while the negative button has no listener and only closes the dialog, so the download
        // keeps running.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_cancel_download)
                .setPositiveButton(R.string.btn_download_cancel_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setNegativeButton(R.string.btn_download_cancel_no, null);
        builder.create().show();
    }
}
