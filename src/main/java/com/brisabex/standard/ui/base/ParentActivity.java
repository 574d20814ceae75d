package com.brisabex.standard.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brisabex.standard.model.DaoSession;
import com.brisabex.standard.share.StandardApp;

/**
 * Base of the app's activities: daoSession and tag are set before the subclass's onCreate code
 * runs.
 */
public class ParentActivity extends AppCompatActivity {
    protected DaoSession daoSession;
    protected String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getClass().getSimpleName();
        daoSession = ((StandardApp) getApplication()).getDaoSession();
    }
}
