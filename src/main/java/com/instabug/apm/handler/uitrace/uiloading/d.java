/*
 * Declares no methods; class e in this package implements it.
 */
package com.instabug.apm.handler.uitrace.uiloading;

public interface d {
}
