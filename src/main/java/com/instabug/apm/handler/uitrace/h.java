/*
 * Implements interface e of this package and keeps three constructor arguments in final fields: an
 * APMConfigurationProvider, a SettingsManager and the internal logger. Because class g of this
 * package takes an e, an h can be handed to it.
 */
package com.instabug.apm.handler.uitrace;

import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.library.settings.SettingsManager;

public class h implements e {

    private final APMConfigurationProvider configurationProvider;
    private final SettingsManager settingsManager;
    private final com.instabug.apm.logger.internal.a logger;

    public h(APMConfigurationProvider configurationProvider, SettingsManager settingsManager, com.instabug.apm.logger.internal.a logger) {
        this.configurationProvider = configurationProvider;
        this.settingsManager = settingsManager;
        this.logger = logger;
    }
}
