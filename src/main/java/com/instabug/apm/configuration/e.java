/*
 * Implements interface d of this package and adds no members of its own.
 */
package com.instabug.apm.configuration;

public class e implements d {
}
