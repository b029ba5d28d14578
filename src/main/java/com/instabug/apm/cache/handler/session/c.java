/*
 * Declares no methods; class d in this package implements it, and both cache f classes hold one.
 */
package com.instabug.apm.cache.handler.session;

public interface c {
}
