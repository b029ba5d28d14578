/*
 * Implements interface c of this package and adds no members of its own.
 */
package com.instabug.apm.cache.handler.executiontraces;

public class d implements c {
}
