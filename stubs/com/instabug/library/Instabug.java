/* Stand-in for the core library that hosts the APM module (not this project's code): only what the APM service locator calls. */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.settings.SettingsManager;

public class Instabug {

    private static Context applicationContext;

    /** The host's way in: builds the core with its application context and app token. */
    public static synchronized void build(Context context, String appToken) {
        SettingsManager.getInstance().setAppToken(appToken);
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isBuilt() {
        return applicationContext != null;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
