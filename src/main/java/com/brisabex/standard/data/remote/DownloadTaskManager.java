package com.brisabex.standard.data.remote;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.model.DataVersion;
import com.brisabex.standard.model.Inbox;
import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads the out-of-date pages one after another. Each page's rows replace its table (the
 * model class com.brisabex.standard.model.<Page>), except Inbox's, which join the stored
 * messages; then its new DataVersion is stored. Retrofit calls back on the main thread, so
 * progress is reported there.
 */
public class DownloadTaskManager {
    private static final DownloadTaskManager instance = new DownloadTaskManager();

    private final Gson gson = new Gson();
    private DownloadProgressCallBack callBack;
    private Call<RetrofitGenericResponse> call;

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    /**
     * Fetches every page whose version differs from the stored one (every page when patch).
     * Pages with no model class or no DAO are skipped. dataPath is not needed: pages come from the
     * base URL and their rows carry absolute file URLs.
     */
    public void startDownloadTasks(Context context, DaoSession daoSession, String dataPath,
                                   Map<String, String> pageVersions, DownloadProgressCallBack callBack, boolean patch) {
        this.callBack = callBack;
        List<String> pages = new ArrayList<>();
        for (Map.Entry<String, String> page : pageVersions.entrySet()) {
            DataVersion stored = daoSession.getDataVersionDao().load(page.getKey());
            boolean outdated = patch || stored == null || !page.getValue().equals(stored.getDataVersion());
            if (outdated && modelClass(daoSession, page.getKey()) != null) pages.add(page.getKey());
        }
        downloadPage(daoSession, pageVersions, pages, 0);
    }

    private void downloadPage(final DaoSession daoSession, final Map<String, String> pageVersions,
                              final List<String> pages, final int index) {
        if (callBack == null) return;
        if (index == pages.size()) {
            callBack.onProgressComplete();
            return;
        }
        final String page = pages.get(index);
        call = StandardRetrofitClient.getApiService().getData(page, "en");
        call.enqueue(new Callback<RetrofitGenericResponse>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call<RetrofitGenericResponse> call, Response<RetrofitGenericResponse> response) {
                if (!response.isSuccessful() || !"200".equals(response.body().getStatus())) {
                    onFailure(call, null);
                    return;
                }
                Class<?> type = modelClass(daoSession, page);
                AbstractDao dao = daoSession.getDao(type);
                Object[] rows = (Object[]) gson.fromJson(response.body().getData(), Array.newInstance(type, 0).getClass());
                if (type == Inbox.class) {
                    // The inbox holds the user's read marks: only messages not stored yet are added.
                    List<Object> added = new ArrayList<>();
                    for (Object row : rows) if (dao.load(((Inbox) row).getId()) == null) added.add(row);
                    rows = added.toArray();
                } else {
                    dao.deleteAll();
                }
                dao.insertOrReplaceInTx(rows);
                daoSession.getDataVersionDao().insertOrReplace(new DataVersion(page, pageVersions.get(page)));
                if (callBack == null) return;
                callBack.onProgressUpdate((index + 1) * 100 / pages.size());
                downloadPage(daoSession, pageVersions, pages, index + 1);
            }

            @Override
            public void onFailure(Call<RetrofitGenericResponse> call, Throwable t) {
                if (callBack != null) callBack.onError();
            }
        });
    }

    private static Class<?> modelClass(DaoSession daoSession, String page) {
        try {
            Class<?> type = Class.forName("com.brisabex.standard.model." + page);
            daoSession.getDao(type);
            return type;
        } catch (ClassNotFoundException | DaoException e) {
            return null;
        }
    }

    /**
     * Stops delivery to the callback (and the running call) when its screen is destroyed.
     */
    public static class DownloadLifecycleObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            instance.callBack = null;
            if (instance.call != null) instance.call.cancel();
        }
    }
}
