package com.solrito.commentsoldkit.api

import com.google.gson.Gson
import com.solrito.commentsoldkit.entities.CSStatus
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class CSServiceManager {

    /**
     * Enqueues the call. A successful body goes to onSuccess; an error status (with the server's
     * message) or a transport failure goes to onError. A call that requires a session fails at once
     * while no jwt is stored.
     */
    fun <T> makeRequest(requiresSession: Boolean, call: Call<T>, callback: CSCallback<T>) {
        // Only the exact value "notSet" counts as signed out; any other stored jwt lets the call
        // proceed.
        if (requiresSession && CSPreferencesSingleton.getInstance().getString("jwt") == "notSet") {
            // The call is never enqueued, and onError runs synchronously on the caller's thread
            // before makeRequest returns.
            return callback.onError(IllegalStateException("Not signed in"))
        }
        // Retrofit runs the call off the caller's thread; on Android its callbacks are delivered
        // on the main thread.
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // A 2xx response with no body, such as 204, also goes to onError, carrying the
                // "HTTP 204" message.
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onError(IOException(errorMessage(response)))
            }

            // Timeouts, lost connections and cancellation arrive here unchanged.
            override fun onFailure(call: Call<T>, t: Throwable) = callback.onError(t)
        })
    }

    /**
     * Builds the error text. An error body of {"message":"Invalid code"} gives "Invalid code"; a
     * body that is not JSON, is empty, or has no message gives "HTTP 422" for a 422.
     */
    private fun errorMessage(response: Response<*>): String {
        val message = try {
            // string() consumes the error body, so it can be read only once. Gson returns null for
            // a null input string.
            Gson().fromJson(response.errorBody()?.string(), CSStatus::class.java)?.message
        } catch (e: RuntimeException) {
            // Gson's parse errors are RuntimeExceptions, so a malformed body falls back to the
            // status code.
            null
        }
        return message ?: "HTTP ${response.code()}"
    }
}
