/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.cache.handler.applaunch;

public interface a {
}
