/*
 * Implements interface a and keeps the APMConfigurationProvider passed to its constructor in a
 * final field.
 */
package com.instabug.apm.configuration;

public class b implements a {

    private final APMConfigurationProvider configurationProvider;

    public b(APMConfigurationProvider configurationProvider) {
        this.configurationProvider = configurationProvider;
    }
}
