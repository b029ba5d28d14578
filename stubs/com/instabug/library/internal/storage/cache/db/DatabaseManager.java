/* Stand-in for the core library that hosts the APM module (not this project's code): only what the APM service locator calls. */
package com.instabug.library.internal.storage.cache.db;

import com.instabug.library.Instabug;

public class DatabaseManager {

    private static DatabaseManager instance;

    /** Fails while the core is not built. */
    public static synchronized DatabaseManager getInstance() {
        if (!Instabug.isBuilt()) throw new IllegalStateException("DatabaseManager is not initialized: the core is not built");
        if (instance == null) instance = new DatabaseManager();
        return instance;
    }
}
