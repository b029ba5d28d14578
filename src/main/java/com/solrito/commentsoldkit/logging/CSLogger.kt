/*
 * A singleton object whose functions each write one Logcat line under the CSLogger tag.
 * getInstance returns the object itself, giving Java callers a way to reach it without the
 * INSTANCE field.
 */
package com.solrito.commentsoldkit.logging

import android.content.Context
import android.util.Log

/** Writes the app's events and errors to Logcat. */
object CSLogger {

    private const val TAG = "CSLogger"

    @JvmStatic
    fun getInstance() = this

    fun logSignUpEvent(context: Context, method: String, success: Boolean) {
        Log.i(TAG, "${context.packageName} sign-up with $method: ${if (success) "success" else "failure"}")
    }

    /**
     * Logs only the token's length, never the token text.
     */
    fun setUser(jwt: String, email: String) {
        Log.i(TAG, "User $email signed in (jwt of ${jwt.length} characters)")
    }

    fun logError(message: String?) {
        Log.e(TAG, message ?: "Unknown error")
    }
}
