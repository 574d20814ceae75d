/*
 * Builds a Gson-converting Retrofit service lazily and caches it together with the base URL it was
 * built from.
 */
package com.brisabex.standard.data.remote;

import com.brisabex.standard.share.SessionManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit service for the configured base URL, rebuilt when that setting changes.
 */
public class StandardRetrofitClient {
    private static StandardRetrofitService apiService;
    private static String apiBaseUrl;

    /**
     * Synchronized so two threads cannot build services at once or see the service and its URL out
     * of step.
     */
    public static synchronized StandardRetrofitService getApiService() {
        String baseUrl = SessionManager.getInstance().getConfig().baseUrl;
        // Compares against the URL of the cached service, so switching the configured URL back and
        // forth rebuilds the service each time.
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(StandardRetrofitService.class);
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }
}
