/*
 * Implements interface e and keeps four collaborators passed to its constructor in final fields: a
 * c and an a from this package, an APMConfigurationProvider, and a c from the session cache
 * package. Unlike class f in the executiontraces package, it takes no Executor.
 */
package com.instabug.apm.cache.handler.networklog;

import com.instabug.apm.configuration.APMConfigurationProvider;

public class f implements e {

    private final c networkLogCache;
    private final a networkLogCacheHandler;
    private final APMConfigurationProvider configurationProvider;
    private final com.instabug.apm.cache.handler.session.c sessionCache;

    public f(c networkLogCache, a networkLogCacheHandler, APMConfigurationProvider configurationProvider, com.instabug.apm.cache.handler.session.c sessionCache) {
        this.networkLogCache = networkLogCache;
        this.networkLogCacheHandler = networkLogCacheHandler;
        this.configurationProvider = configurationProvider;
        this.sessionCache = sessionCache;
    }
}
