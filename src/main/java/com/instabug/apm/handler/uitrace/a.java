/*
 * Implements interface f of this package, as class g does, and adds no members.
 */
package com.instabug.apm.handler.uitrace;

public class a implements f {
}
