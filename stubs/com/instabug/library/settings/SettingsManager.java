/* Stand-in for the core library that hosts the APM module (not this project's code): only what the APM service locator calls. */
package com.instabug.library.settings;

public class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    private volatile String appToken;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
