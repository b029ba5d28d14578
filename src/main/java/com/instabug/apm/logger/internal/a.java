/*
 * Writes error messages to Logcat under the tag APM through b, and keeps the configuration
 * provider it is given.
 */
package com.instabug.apm.logger.internal;

import android.util.Log;

import com.instabug.apm.configuration.APMConfigurationProvider;

public class a {

    private final APMConfigurationProvider configurationProvider;

    public a(APMConfigurationProvider configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    public void b(String message) {
        // String.valueOf turns a null message into the text null, so a Throwable without a message
        // still logs a line.
        Log.e("APM", String.valueOf(message));
    }
}
