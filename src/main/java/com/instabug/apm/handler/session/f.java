/*
 * Declares no methods; class g in this package implements it.
 */
package com.instabug.apm.handler.session;

public interface f {
}
