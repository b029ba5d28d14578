/*
 * Implements both interface a of this package and interface d of the uitrace handler package,
 * neither of which declares methods. Its constructor keeps an a from the device util package, an
 * APMConfigurationProvider and the internal logger in final fields.
 */
package com.instabug.apm.handler.uitrace.customuitraces;

import com.instabug.apm.configuration.APMConfigurationProvider;

public class b implements a, com.instabug.apm.handler.uitrace.d {

    private final com.instabug.apm.util.device.a deviceUtil;
    private final APMConfigurationProvider configurationProvider;
    private final com.instabug.apm.logger.internal.a logger;

    public b(com.instabug.apm.util.device.a deviceUtil, APMConfigurationProvider configurationProvider, com.instabug.apm.logger.internal.a logger) {
        this.deviceUtil = deviceUtil;
        this.configurationProvider = configurationProvider;
        this.logger = logger;
    }
}
