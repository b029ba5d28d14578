/*
 * Declares no methods; class b in this package implements it.
 */
package com.instabug.apm.handler.attributes;

public interface a {
}
