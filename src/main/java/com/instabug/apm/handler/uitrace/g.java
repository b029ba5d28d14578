/*
 * Implements f and wraps the single e passed to its constructor, held in a final field.
 */
package com.instabug.apm.handler.uitrace;

public class g implements f {

    private final e uiTraceHandler;

    public g(e uiTraceHandler) {
        this.uiTraceHandler = uiTraceHandler;
    }
}
