/*
 * Lists newsletters from the DAO session. On tap it downloads the PDF, opens its link in
 * WebActivity, or opens the saved copy in a PDF viewer, depending on connectivity and on whether a
 * file location is stored. A download goes through Retrofit and is written to the public Downloads
 * folder. Its URI is then stored back on the Newsletter row, which changes what later taps do. The
 * downloading flag and the progress dialog are shared between onItemClick and the download
 * callbacks, so a new download is refused while one is running.
 */
package com.brisabex.standard.ui.newsletter;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brisabex.standard.R;
import com.brisabex.standard.binding.FragmentNewsletterBinding;
import com.brisabex.standard.binding.NewsletterBindingBase;
import com.brisabex.standard.util.NetworkUtils;
import com.brisabex.standard.data.remote.StandardRetrofitClient;
import com.brisabex.standard.model.Newsletter;
import com.brisabex.standard.model.NewsletterDao;
import com.brisabex.standard.ui.base.BaseFragment;
import com.brisabex.standard.ui.base.ItemClickListener;
import com.brisabex.standard.ui.base.WebActivity;
import com.brisabex.standard.ui.base.adapter.BindingAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsletterFragment extends BaseFragment implements ItemClickListener<Newsletter> {
    private FragmentNewsletterBinding binding;
    private BindingAdapter<Newsletter, NewsletterBindingBase> newsletterAdapter;

    /**
     * Set just after a download is enqueued and cleared in both callbacks; while it is true,
     * further download taps return early.
     */
    private boolean downloading = false;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsletterBinding.inflate(inflater, container, false);
        // config
        binding.setColorScheme(this.colorScheme);
        binding.titleView.setText(getTitle());
        // adapter
        this.newsletterAdapter = new BindingAdapter<>(R.layout.row_newsletter, colorScheme, this);
        this.newsletterAdapter.setHasStableIds(true);
        binding.newsletterList.setAdapter(newsletterAdapter);
        // prepare ui
        this.progressDialog = new ProgressDialog(getContext());
        this.progressDialog.setMessage("Downloading... Please wait.");
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadNewsletters();
    }

    private void loadNewsletters() {
        // Same ordering as the news list: a query by date, then a stable sort by natural ordering.
        ArrayList<Newsletter> news = (ArrayList<Newsletter>) this.daoSession.getNewsletterDao().queryBuilder().orderAsc(NewsletterDao.Properties.UpdatedDate).list();
        Collections.sort(news);
        this.newsletterAdapter.setItems(news);
        binding.newsletterList.setVisibility(news.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(Newsletter item) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // A missing file location means the PDF has not been saved yet. While online, a stored
            // location leads to the web link rather than to the saved file.
            if (item.getFileLocation() == null) {
                // initiate download
                if (downloading) return;
                // Without write permission the call only asks for it and starts no download, so
                // the user has to tap again after granting it.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                } else {
                    // do the file download
                    downloadNewsletter(item);
                    // The flag and dialog are set after enqueue returns. Retrofit on Android
                    // delivers callbacks on the main thread, so they cannot run before these
                    // lines.
                    downloading = true;
                    progressDialog.show();
                }
            } else {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left);
                Bundle bundle = options.toBundle();
                String url = item.getDownloadLink();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent, bundle);
            }
        } else if (item.getFileLocation() != null && !item.getFileLocation().isEmpty()) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.slide_in_left, R.anim.slide_out_left);
            Bundle bundle = options.toBundle();
            Intent in = new Intent(Intent.ACTION_VIEW);
            in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            in.setDataAndType(Uri.parse(item.getFileLocation()), "application/pdf");
            try {
                startActivity(in, bundle);
            } catch (ActivityNotFoundException e) {
                // no apps can handle pdf file
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getContext(), "No internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadNewsletter(final Newsletter newsletter) {
        // The application context outlives this fragment, which may be detached before the answer.
        final Context context = getContext().getApplicationContext();
        StandardRetrofitClient.getApiService().downloadFile(newsletter.getDownloadLink()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Named by newsletter id, so downloading the same newsletter again overwrites
                    // the same file; for example, id 42 becomes Downloads/42.pdf.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + newsletter.getId() + ".pdf");
                    boolean writtenToDisk = writeResponseToFile(response.body(), file);
                    if (writtenToDisk) {
                        // Android N and later reject file URIs handed to other apps, so from N on
                        // a FileProvider content URI is stored instead. Its authority string must
                        // match a FileProvider declared for the app.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                            newsletter.setFileLocation(Uri.fromFile(file).toString());
                        else
                            newsletter.setFileLocation(FileProvider.getUriForFile(context, "com.brisabex.cet2019", file).toString());
                        // Persisting the location makes the next tap take an open-file branch, and
                        // the notify rebinds the rows with the updated item.
                        daoSession.getNewsletterDao().update(newsletter);
                        binding.newsletterList.getAdapter().notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "Download failed. Please try again", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Toast.makeText(context, "Download failed. Please try again", Toast.LENGTH_SHORT).show();
                }
                // Reset after every response, successful or not, so a failed download can be
                // retried.
                downloading = false;
                progressDialog.hide();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                Toast.makeText(context, "Download failed. Please try again", Toast.LENGTH_SHORT).show();
                downloading = false;
                progressDialog.hide();
            }
        });
    }

    /**
     * Copies the body to the file in 4096-byte chunks and returns true only if the copy and both
     * closes succeed. An IOException while closing returns false even after a complete copy, and a
     * failed copy leaves the partly written file in place.
     */
    private boolean writeResponseToFile(ResponseBody body, File fileToWrite) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[4096];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(fileToWrite);
            int read;
            while ((read = inputStream.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                return false;
            }
        }
    }
}
