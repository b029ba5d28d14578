/*
 * Like class b, implements interface a of this package and adds no members.
 */
package com.instabug.apm.handler.uitrace.uiloading;

public class c implements a {
}
