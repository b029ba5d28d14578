/*
 * Keeps the DatabaseManager passed to its constructor in a final field, and implements interface
 * a, which declares no methods.
 */
package com.instabug.apm.cache.handler.networklog;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

public class b implements a {

    private final DatabaseManager databaseManager;

    public b(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }
}
