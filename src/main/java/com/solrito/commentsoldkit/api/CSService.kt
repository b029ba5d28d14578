package com.solrito.commentsoldkit.api

import com.solrito.commentsoldkit.entities.CSPostDeviceInfo
import com.solrito.commentsoldkit.entities.CSPostSignUp
import com.solrito.commentsoldkit.entities.CSSignIn
import com.solrito.commentsoldkit.entities.CSStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths are relative to the Retrofit base URL set in CSApplication, so "users" resolves against
 * api_base_url.
 */
interface CSService {

    @POST("users")
    fun postSignUp(@Body signUp: CSPostSignUp): Call<CSSignIn>

    /**
     * With the Gson converter a String body is sent as a quoted JSON string, not as raw text.
     */
    @POST("push-token")
    fun postFCMToken(@Body token: String): Call<CSStatus>

    /**
     * Gson uses the property names as JSON keys, such as "deviceModel" and "osVersion".
     */
    @POST("device-info")
    fun postDeviceInfo(@Body info: CSPostDeviceInfo): Call<CSStatus>

    /** Sends a reset code to the body's "email". */
    @POST("password/reset-code")
    fun postResetCode(@Body body: Map<String, String>): Call<CSStatus>

    /** Sets the body's "password" for its "email" when its "code" is the one sent. */
    @POST("password/reset")
    fun postResetPassword(@Body body: Map<String, String>): Call<CSStatus>
}
