/*
 * Implements interface e and keeps five collaborators passed to its constructor: a c and an a from
 * this package, an APMConfigurationProvider, an Executor, and a c from the session cache package.
 * Each is final, so an instance keeps the same five objects for its whole life, and whoever builds
 * it must supply all of them at once.
 */
package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.apm.configuration.APMConfigurationProvider;
import java.util.concurrent.Executor;

public class f implements e {

    private final c executionTracesCache;
    private final a executionTracesCacheHandler;
    private final APMConfigurationProvider configurationProvider;
    private final Executor executor;
    private final com.instabug.apm.cache.handler.session.c sessionCache;

    public f(c executionTracesCache, a executionTracesCacheHandler, APMConfigurationProvider configurationProvider, Executor executor, com.instabug.apm.cache.handler.session.c sessionCache) {
        this.executionTracesCache = executionTracesCache;
        this.executionTracesCacheHandler = executionTracesCacheHandler;
        this.configurationProvider = configurationProvider;
        this.executor = executor;
        this.sessionCache = sessionCache;
    }
}
