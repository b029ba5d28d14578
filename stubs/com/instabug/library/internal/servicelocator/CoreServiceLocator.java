/* Stand-in for the core library that hosts the APM module (not this project's code): only what the APM service locator calls. */
package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;

public class CoreServiceLocator {

    public static SharedPreferences getInstabugSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
