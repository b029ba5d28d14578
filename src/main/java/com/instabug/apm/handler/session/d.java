/*
 * Implements interface c and keeps four collaborators passed to its constructor in final fields:
 * an APMConfigurationProvider, class b from the session cache package, an ExceptionHandler and the
 * internal logger. That class b takes the same ExceptionHandler and logger types in its own
 * constructor, so one caller can hand both objects the same instances.
 */
package com.instabug.apm.handler.session;

import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;

public class d implements c {

    private final APMConfigurationProvider configurationProvider;
    private final com.instabug.apm.cache.handler.session.b sessionCacheHandler;
    private final ExceptionHandler exceptionHandler;
    private final com.instabug.apm.logger.internal.a logger;

    public d(APMConfigurationProvider configurationProvider, com.instabug.apm.cache.handler.session.b sessionCacheHandler, ExceptionHandler exceptionHandler, com.instabug.apm.logger.internal.a logger) {
        this.configurationProvider = configurationProvider;
        this.sessionCacheHandler = sessionCacheHandler;
        this.exceptionHandler = exceptionHandler;
        this.logger = logger;
    }
}
