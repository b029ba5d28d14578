/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.networking.mapping.networklog;

public interface a {
}
