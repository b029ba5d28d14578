package com.solrito.commentsoldkit.utils

import android.content.SharedPreferences
import com.solrito.commentsoldkit.app.CSApplication

/** The app's one store of preferences; a key never stored reads as "notSet". */
class CSPreferencesSingleton(private val preferences: SharedPreferences) {

    /**
     * A null value removes the key, so it reads back as "notSet"; apply() updates memory at once
     * and writes to disk later.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String): String = preferences.getString(key, null) ?: "notSet"

    companion object {
        /**
         * Lets Java call CSPreferencesSingleton.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance() = CSApplication.getCSApplication().preferences
    }
}
