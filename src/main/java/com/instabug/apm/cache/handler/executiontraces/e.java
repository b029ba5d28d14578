/*
 * Declares no methods; class f in this package implements it.
 */
package com.instabug.apm.cache.handler.executiontraces;

public interface e {
}
