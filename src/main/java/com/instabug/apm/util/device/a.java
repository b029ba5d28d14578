/*
 * Declares no methods; class b here implements it, and customuitraces b holds one.
 */
package com.instabug.apm.util.device;

public interface a {
}
