/*
 * Declares no methods; classes a and g in this package implement it.
 */
package com.instabug.apm.handler.uitrace;

public interface f {
}
