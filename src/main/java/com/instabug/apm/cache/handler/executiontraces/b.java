/*
 * Keeps the DatabaseManager and the internal logger passed to its constructor in final fields, and
 * implements interface a of this package, which declares no methods.
 */
package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

public class b implements a {

    private final DatabaseManager databaseManager;
    private final com.instabug.apm.logger.internal.a logger;

    public b(DatabaseManager databaseManager, com.instabug.apm.logger.internal.a logger) {
        this.databaseManager = databaseManager;
        this.logger = logger;
    }
}
