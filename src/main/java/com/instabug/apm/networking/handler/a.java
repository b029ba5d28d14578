/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.networking.handler;

public interface a {
}
