/*
 * Implements interface a of this package and adds no members of its own.
 */
package com.instabug.apm.networking.mapping.executiontraces;

public class b implements a {
}
