/* Stand-in for the core library that hosts the APM module (not this project's code): only what the APM service locator calls. */
package com.instabug.library.util.threading;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoolProvider {

    private static final PoolProvider INSTANCE = new PoolProvider();
    private static final ExecutorService SYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    public static PoolProvider getInstance() {
        return INSTANCE;
    }

    public static Executor getSyncExecutor() {
        return SYNC_EXECUTOR;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
