/*
 * Holds the Intercom switch and keys in an AppConfig. The Context constructor reads them from
 * resources, and tests can pass an AppConfig directly instead.
 */
package com.solrito.commentsoldkit.utils

import android.content.Context
import com.solrito.commentsoldkit.R

/** The app's settings, read from resources (res/values/settings.xml). */
class CSSettingsManager(val appConfig: AppConfig) {

    constructor(context: Context) : this(AppConfig(
            context.resources.getBoolean(R.bool.intercom_enabled),
            context.getString(R.string.intercom_api_key),
            context.getString(R.string.intercom_app_id)))

    data class AppConfig(val isIntercomEnabled: Boolean, val intercomApiKey: String, val intercomAppId: String)
}
