/*
 * Implements a and keeps a c from the uitrace handler package plus a float density, both passed to
 * its constructor.
 */
package com.instabug.apm.uitrace;

public class b implements a {

    private final com.instabug.apm.handler.uitrace.c handler;
    private final float density;

    public b(com.instabug.apm.handler.uitrace.c handler, float density) {
        this.handler = handler;
        this.density = density;
    }
}
