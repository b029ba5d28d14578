/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.handler.networklog;

public interface a {
}
