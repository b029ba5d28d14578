/*
 * Declares no methods; class b here implements it, and the uitrace mapper b holds one.
 */
package com.instabug.apm.networking.mapping.uiloading;

public interface a {
}
