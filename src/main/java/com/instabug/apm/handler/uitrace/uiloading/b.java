/*
 * Implements interface a of this package and adds no members of its own.
 */
package com.instabug.apm.handler.uitrace.uiloading;

public class b implements a {
}
