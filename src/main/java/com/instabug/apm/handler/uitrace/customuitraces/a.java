/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.handler.uitrace.customuitraces;

public interface a {
}
