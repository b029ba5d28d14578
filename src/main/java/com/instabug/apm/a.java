/*
 * Holds the internal logger passed to its constructor in a final field and declares no methods.
 */
package com.instabug.apm;

public class a {

    private final com.instabug.apm.logger.internal.a logger;

    public a(com.instabug.apm.logger.internal.a logger) {
        this.logger = logger;
    }
}
