/*
 * Implements interface a of this package and adds no members of its own.
 */
package com.instabug.apm.networking.mapping.applaunch;

public class b implements a {
}
