/*
 * Keeps the ExceptionHandler and the internal logger passed to its constructor in final fields; it
 * implements no interface and declares no methods.
 */
package com.instabug.apm.cache.handler.session;

import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;

public class b {

    private final ExceptionHandler exceptionHandler;
    private final com.instabug.apm.logger.internal.a logger;

    public b(ExceptionHandler exceptionHandler, com.instabug.apm.logger.internal.a logger) {
        this.exceptionHandler = exceptionHandler;
        this.logger = logger;
    }
}
