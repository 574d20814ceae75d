package com.brisabex.standard.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The user's session and the server settings, kept in the app's preferences. init reads them;
 * saveSession writes the session back.
 */
public class SessionManager {
    private static final String PREFS = "com.brisabex.cet2019";
    private static SessionManager instance;

    private String sessionToken = "Guest";
    private String userType = "";
    private String sessionId = "";
    private Config config;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sessionToken = sp.getString("sessionToken", "Guest");
        userType = sp.getString("userType", "");
        sessionId = sp.getString("sessionId", "");
        config = new Config();
        config.baseUrl = sp.getString("baseUrl", "https://www.conference-portal.example/MobileApp2019/apiv1/");
        config.dataPath = sp.getString("dataPath", config.baseUrl);
    }

    public void saveSession(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("sessionToken", sessionToken)
                .putString("userType", userType)
                .putString("sessionId", sessionId)
                .apply();
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * A session that a login gives a user type is no longer a guest session, so it gets a token of
     * its own, made as SplashActivity.initSession makes one.
     */
    public void setUserType(String userType) {
        this.userType = userType;
        if ("Guest".equals(sessionToken) && !TextUtils.isEmpty(userType)) {
            sessionToken = UUID.randomUUID().toString();
        }
    }

    /**
     * The user type, or "Guest" when none is set; matched against Menu permissions.
     */
    public String getUserPermission() {
        return TextUtils.isEmpty(userType) ? "Guest" : userType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String baseUrl;
        public String dataPath;
    }
}
