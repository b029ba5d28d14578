/*
 * Declares no methods; class e in this package implements it.
 */
package com.instabug.apm.configuration;

public interface d {
}
