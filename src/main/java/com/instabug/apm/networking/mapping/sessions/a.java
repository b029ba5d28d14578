/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.networking.mapping.sessions;

public interface a {
}
