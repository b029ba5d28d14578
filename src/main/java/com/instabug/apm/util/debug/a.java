/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.util.debug;

public interface a {
}
