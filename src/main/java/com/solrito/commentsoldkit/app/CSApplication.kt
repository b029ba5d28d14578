/*
 * Application subclass that, in onCreate, stores itself in a static field, starts the Facebook
 * SDK, builds the Retrofit CSService from the api_base_url string with Gson conversion, and
 * creates the settings manager. Other code reaches these objects through getCSApplication(); the
 * lateinit fields are set only in onCreate, so reading them earlier throws
 * UninitializedPropertyAccessException. setupIntercom is separate and needs an AppConfig from the
 * caller.
 */
package com.solrito.commentsoldkit.app

import android.app.Application
import com.facebook.FacebookSdk
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton
import com.solrito.commentsoldkit.utils.CSSettingsManager
import io.intercom.android.sdk.Intercom
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CSApplication : Application() {

    lateinit var service: CSService
    lateinit var settingsManager: CSSettingsManager
    val serviceManager = CSServiceManager()
    /**
     * Built on first access, wrapping the private shared preferences file named commentsoldkit.
     */
    val preferences by lazy { CSPreferencesSingleton(getSharedPreferences("commentsoldkit", MODE_PRIVATE)) }

    override fun onCreate() {
        super.onCreate()
        // Set first, so getCSApplication() already returns this instance while the rest of
        // onCreate runs.
        application = this
        // The Facebook app id and client token come from the manifest's meta-data.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        service = Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CSService::class.java)
        settingsManager = CSSettingsManager(this)
    }

    fun setupIntercom(appConfig: CSSettingsManager.AppConfig) {
        Intercom.initialize(this, appConfig.intercomApiKey, appConfig.intercomAppId)
    }

    companion object {
        private lateinit var application: CSApplication

        @JvmStatic
        fun getCSApplication() = application
    }
}
