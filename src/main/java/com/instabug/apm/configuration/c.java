/*
 * Implements APMConfigurationProvider, which declares no methods, and adds no members of its own.
 */
package com.instabug.apm.configuration;

public class c implements APMConfigurationProvider {
}
