/*
 * Collects sign-up form input, checks it, and sends an email sign-up request; it also loads
 * Facebook profile fields and registers the device's push token. The handle*Input methods fill
 * private fields, then handleSignInButtonClick checks them, disables the controls and calls
 * postSignUp. The outcome is published on registerStatus. The Facebook path stores the user id,
 * requests the profile from the Graph API and publishes the names and email on facebookUserData.
 * Both paths may register the user with Intercom when the app config enables it.
 */
package com.solrito.commentsoldkit.modules.register

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.app.CSApplication
import com.solrito.commentsoldkit.entities.CSFacebookUserData
import com.solrito.commentsoldkit.entities.CSPostDeviceInfo
import com.solrito.commentsoldkit.entities.CSPostSignUp
import com.solrito.commentsoldkit.entities.CSSignIn
import com.solrito.commentsoldkit.entities.CSStatus
import com.solrito.commentsoldkit.logging.CSLogger
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton
import com.solrito.commentsoldkit.utils.CSSettingsManager
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Results reach the view only through the LiveData properties. The network work runs through the
 * injected service, and Factory supplies the three dependencies.
 */
class RegisterViewModel(private val service: CSService,
                                private val serviceManager: CSServiceManager,
                                private val settingsManager: CSSettingsManager) : ViewModel() {

    // Input Data
    private var userFirstName       = ""
    private var userLastName        = ""
    private var userEmail           = ""
    private var userPassword        = ""
    private var userConfirmPassword = ""
    /**
     * Starts as true, so a user who never touches the checkbox is sent as opted in; postSignUp
     * stores the flag only when it is non-null.
     */
    private var userEmailOptIn: Boolean? = true

    // Lazy persistence singleton Initialization
    val preferences: CSPreferencesSingleton  by lazy { CSPreferencesSingleton.getInstance() }

    // Lazy mutable live data Initialization
    private val _facebookUserData: MutableLiveData<CSFacebookUserData>  by lazy { MutableLiveData<CSFacebookUserData>() }
    /**
     * A null value means sign-up succeeded; a non-null value is the error message of the failed
     * request.
     */
    private val _registerStatus: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Carries a string resource id, not text, so the view resolves the message itself.
     */
    private val _errorMessage: MutableLiveData<Int>  by lazy { MutableLiveData<Int>() }
    private val _controlsEnabled: MutableLiveData<Boolean>  by lazy { MutableLiveData<Boolean>() }

    // Public data
    val facebookUserData: LiveData<CSFacebookUserData>
        get() = _facebookUserData

    val registerStatus: LiveData<String>
        get() = _registerStatus

    val errorMessage: LiveData<Int>
        get() = _errorMessage

    val controlsEnabled: LiveData<Boolean>
        get() = _controlsEnabled

    // ─── Facebook, Sign-Up and Device Registration ────────────────────────────────────────────────────────────────────────────────

    fun getFacebookUserData(loginResult: LoginResult) {
        // Nothing in this class sets controlsEnabled back to true, so the observer has to
        // re-enable the controls when the profile arrives.
        handleControlsEnabled(false)
        preferences.putString("userID", loginResult.accessToken.userId)
        val request = GraphRequest.newMeRequest(
                loginResult.accessToken
        ) { obj: JSONObject?, _: GraphResponse? ->
            var firstName = ""
            var lastName = ""
            var email = ""
            // A null object leaves all three fields empty, and that empty data is still posted.
            // optString returns an empty string for a missing key rather than throwing.
            if (obj != null) {
                firstName = obj.optString("first_name")
                lastName  = obj.optString("last_name")
                email     = obj.optString("email")

                if (settingsManager.appConfig.isIntercomEnabled) {
                    registerIntercomUser(email)
                }
            }
            // The Graph callback can run off the main thread, and postValue allows that where
            // setValue would not.
            _facebookUserData.postValue(CSFacebookUserData(firstName, lastName, email))
        }
        val parameters = Bundle()
        // Only these fields come back; without "email" the email value would be empty.
        parameters.putString("fields", "email, name, first_name, last_name")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun postSignUp(firstName: String, lastName: String, email: String, password: String, emailOptIn: Boolean?) {
        val call = service.postSignUp (CSPostSignUp(firstName, lastName, email, password, emailOptIn))
        serviceManager.makeRequest (false, call, object: CSCallback<CSSignIn> () {

            override fun onSuccess(obj: CSSignIn) {
                val jwt   = obj.jwt
                val signedInEmail = obj.email

                // Store the session in the shared preferences
                preferences.putString("jwt", jwt)
                preferences.putString("email", signedInEmail)
                // The opt-in is saved only when it is known.
                if (emailOptIn != null) preferences.putBoolean("EMAIL_OPTIN", emailOptIn)

                // Log the sign-up and set the logged user
                val logger = CSLogger.getInstance()
                logger.logSignUpEvent(CSApplication.getCSApplication(), "EMAIL", true)
                logger.setUser(jwt, email)

                // Register the Intercom user
                if (settingsManager.appConfig.isIntercomEnabled) {
                    registerIntercomUser(signedInEmail)
                }

                // Posting null signals success to the observer.
                _registerStatus.postValue(null)
            }

            override fun onError(t: Throwable) {
                CSLogger.getInstance().logSignUpEvent(CSApplication.getCSApplication(), "EMAIL", false)
                // Failure logs the sign-up event as unsuccessful and hands the throwable's message
                // to the view.
                _registerStatus.postValue(t.localizedMessage)
            }
        })
    }

    fun postFCMToken() {
        val refreshedToken = preferences.getString("fcm-deviceToken")
        // "notSet" marks a token that has not been stored yet; in that case nothing is sent.
        if (!refreshedToken.equals("notSet")) {
            val call = service.postFCMToken (refreshedToken)
            call.enqueue(object: Callback<CSStatus> {
                // Retrofit calls onResponse for any HTTP reply, error codes included, so the
                // device info is posted even when the token request was rejected.
                override fun onResponse (call: Call<CSStatus>, response: Response<CSStatus>) { postDeviceInfo(refreshedToken) }
                override fun onFailure  (call: Call<CSStatus>, t: Throwable)                { CSLogger.getInstance().logError(t.localizedMessage) }
            })
        }
    }

    private fun postDeviceInfo        (token: String) {
        // The second constructor argument keeps its default value
        val info = CSPostDeviceInfo(token, deviceModel = Build.MANUFACTURER + " - " + Build.MODEL, osVersion = "Android " + Build.VERSION.SDK_INT)
        val call = service.postDeviceInfo (info)
        call.enqueue(object: Callback<CSStatus> {
            // A reply is not inspected; only transport failures are logged.
            override fun onResponse (call: Call<CSStatus>, response: Response<CSStatus>) { }
            override fun onFailure  (call: Call<CSStatus>, t: Throwable)                { CSLogger.getInstance().logError(t.localizedMessage) }
        })
    }

    /**
     * The first attempt runs. On IllegalStateException, Intercom is set up from the app config.
     * The finally block then tries again whether or not the first call threw, so a successful
     * first call is also followed by a second one. Any exception from that second call is
     * discarded.
     */
    private fun registerIntercomUser(email: String?) {
        try {
            tryToRegisterIntercomUser(email)
        } catch (e: IllegalStateException) {
            // Exceptions other than IllegalStateException are not caught here. They still pass
            // through the finally retry and then propagate to the caller.
            CSApplication.getCSApplication().setupIntercom(settingsManager.appConfig)
        } finally {
            try {
                tryToRegisterIntercomUser(email)
            } catch (e: Exception) {
                // Ignored: the registration is best effort
            }
        }
    }

    private fun tryToRegisterIntercomUser(email: String?) {
        // A null email registers an anonymous user; any non-null email becomes the Intercom user
        // id.
        if (email != null) {
            val registration = Registration.create().withUserId(email)
            Intercom.client().registerIdentifiedUser(registration)
        } else {
            Intercom.client().registerUnidentifiedUser()
        }
    }

    // ─── External/Public Functions ────────────────────────────────────────────────────────────────────────────────────────────────

    fun handleFirstNameInput(text: String?) { if (text != null) userFirstName = text }

    /**
     * A null value is ignored, so the field keeps its previous text.
     */
    fun handleLastNameInput(text: String?) { if (text != null) userLastName = text }

    fun handleEmailInput(text: String?) { if (text != null) userEmail = text }

    fun handlePasswordInput(text: String?) { if (text != null) userPassword = text }

    fun handleConfirmPasswordInput(text: String?) { if (text != null) userConfirmPassword = text }

    fun handleEmailOptInCheck(checked: Boolean) { userEmailOptIn = checked }

    /**
     * The confirm password is left out of the emptiness check. A blank confirmation under a filled
     * password is therefore reported as a mismatch, not as a missing field.
     */
    fun handleSignInButtonClick() {
        val inputs = listOf(userFirstName, userLastName, userEmail, userPassword)
        val inputsMatch = userPassword == userConfirmPassword
        // The missing-field error takes priority, so only one error is posted per click.
        if (inputs.contains("")) {
            _errorMessage.postValue(R.string.name_email_pass_sign_up_fail)
        } else if (!inputsMatch) {
            _errorMessage.postValue(R.string.password_match_sign_up_fail)
        } else {
            // Controls are disabled before the request starts. Neither postSignUp callback
            // re-enables them.
            handleControlsEnabled(false)
            postSignUp(userFirstName, userLastName, userEmail, userPassword, userEmailOptIn)
        }
    }

    /**
     * postValue makes this callable from any thread; the value reaches observers on the main
     * thread.
     */
    fun handleControlsEnabled(controlsEnabled: Boolean) {
        _controlsEnabled.postValue(controlsEnabled)
    }

    // ─── ViewModel Factory ────────────────────────────────────────────────────────────────────────────────────────────────────────

    class Factory(private val service: CSService,
                  private val serviceManager: CSServiceManager,
                  private val settingsManager: CSSettingsManager) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: a RegisterViewModel is returned whatever modelClass was
         * requested, so this factory must only be used for this view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass : Class<T>) : T {
            return RegisterViewModel(service, serviceManager, settingsManager) as T
        }
    }
}
