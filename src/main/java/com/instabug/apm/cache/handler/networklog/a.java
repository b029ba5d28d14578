/*
 * Declares no methods; class b in this package implements it, and f holds one.
 */
package com.instabug.apm.cache.handler.networklog;

public interface a {
}
