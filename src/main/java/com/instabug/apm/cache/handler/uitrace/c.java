/*
 * Declares no methods; class d in this package implements it.
 */
package com.instabug.apm.cache.handler.uitrace;

public interface c {
}
