/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.networking.mapping.uitrace;

public interface a {
}
