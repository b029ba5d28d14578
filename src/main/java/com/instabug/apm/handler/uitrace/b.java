/*
 * Implements interface e of this package, as class h does, and adds no members.
 */
package com.instabug.apm.handler.uitrace;

public class b implements e {
}
