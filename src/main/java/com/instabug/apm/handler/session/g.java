/*
 * Implements interface f of this package and adds no members of its own.
 */
package com.instabug.apm.handler.session;

public class g implements f {
}
