/*
 * A class that declares no members and implements no interface.
 */
package com.instabug.apm.lifecycle;

public class b {
}
