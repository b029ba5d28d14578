/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.handler.applaunch;

public interface a {
}
