/*
 * Keeps the Android Context and the boolean flag passed to its constructor in final fields; it
 * declares no methods.
 */
package com.instabug.apm.lifecycle;

import android.content.Context;

public class a {

    private final Context context;
    private final boolean isApmEnabled;

    public a(Context context, boolean isApmEnabled) {
        this.context = context;
        this.isApmEnabled = isApmEnabled;
    }
}
