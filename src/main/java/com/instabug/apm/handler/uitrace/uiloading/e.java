/*
 * Implements d and keeps an a from this package, which b and c both implement, with the internal
 * logger.
 */
package com.instabug.apm.handler.uitrace.uiloading;

public class e implements d {

    private final a uiLoadingStrategy;
    private final com.instabug.apm.logger.internal.a logger;

    public e(a uiLoadingStrategy, com.instabug.apm.logger.internal.a logger) {
        this.uiLoadingStrategy = uiLoadingStrategy;
        this.logger = logger;
    }
}
