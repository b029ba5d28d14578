/*
 * Tests RegisterViewModel against the local ApiServer, recording every value of its status,
 * controls and error LiveData in lists. signUp fills all five fields and presses the button;
 * waitFor then idles until the asynchronous answer has been posted. Results are checked in those
 * lists, in the stored preferences and in the server's maps.
 */
package com.solrito.commentsoldkit.modules.register

import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.google.gson.JsonObject
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.TestServer
import com.solrito.commentsoldkit.app.CSApplication
import com.solrito.commentsoldkit.entities.CSFacebookUserData
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton
import com.solrito.commentsoldkit.utils.CSSettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {

    @get:Rule
    val api = TestServer()

    /**
     * The cast works because Robolectric builds the application class that the manifest names.
     */
    private val app = RuntimeEnvironment.getApplication() as CSApplication
    private val preferences = CSPreferencesSingleton.getInstance()
    /**
     * A null status means success, so the list keeps nulls.
     */
    private val statuses = mutableListOf<String?>()
    private val controls = mutableListOf<Boolean>()
    private val errors = mutableListOf<Int>()

    /**
     * The settings can be swapped to test the Intercom path, while the service and service manager
     * come from the app.
     */
    private fun viewModel(settings: CSSettingsManager = app.settingsManager) =
            RegisterViewModel.Factory(app.service, app.serviceManager, settings).create(RegisterViewModel::class.java).apply {
                registerStatus.observeForever { statuses += it }
                controlsEnabled.observeForever { controls += it }
                errorMessage.observeForever { errors += it }
            }

    /**
     * The confirmation defaults to the password, so a mismatch has to be asked for.
     */
    private fun RegisterViewModel.signUp(email: String, password: String = "secret", confirm: String = password) {
        handleFirstNameInput("Ada")
        handleLastNameInput("Lovelace")
        handleEmailInput(email)
        handlePasswordInput(password)
        handleConfirmPasswordInput(confirm)
        handleSignInButtonClick()
    }

    @Test
    fun signUpStoresTheSessionAndPostsANullStatus() {
        viewModel().apply { handleEmailOptInCheck(false) }.signUp("ada@example.com")
        api.waitFor { statuses.isNotEmpty() }

        assertEquals(listOf<String?>(null), statuses)
        // Controls are disabled exactly once while the request runs.
        assertEquals(listOf(false), controls)
        assertEquals("ada@example.com", preferences.getString("email"))
        // The server's token is a random UUID string, and its 8-4-4-4-12 hex digits plus 4 hyphens
        // give 36 characters.
        assertEquals(36, preferences.getString("jwt").length)
        // The default is true, so reading false shows the opt-out was written to the
        // commentsoldkit file.
        assertEquals(false, app.getSharedPreferences("commentsoldkit", 0).getBoolean("EMAIL_OPTIN", true))
        assertEquals("secret", api.server.users["ada@example.com"]!!["password"].asString)
    }

    @Test
    fun aTakenEmailPostsTheServerMessage() {
        api.server.users["ada@example.com"] = JsonObject()
        viewModel().signUp("ada@example.com")
        api.waitFor { statuses.isNotEmpty() }

        // The server answers status 400 with this message, and the view model posts it unchanged.
        assertEquals(listOf<String?>("That email is already registered."), statuses)
        // A failed sign-up stores no token, so the key still reads as the "notSet" default.
        assertEquals("notSet", preferences.getString("jwt"))
    }

    @Test
    fun invalidInputIsRefusedWithoutARequest() {
        val model = viewModel()
        model.signUp("")
        // Errors are posted, so the test waits for each one before sending the next input.
        api.waitFor { errors.size == 1 }
        model.signUp("ada@example.com", confirm = "other")
        api.waitFor { errors.size == 2 }

        assertEquals(listOf(R.string.name_email_pass_sign_up_fail, R.string.password_match_sign_up_fail), errors)
        // No controls value was posted and no user was stored, so invalid input never reaches the
        // server.
        assertTrue(controls.isEmpty())
        assertTrue(api.server.users.isEmpty())
    }

    @Test
    fun withIntercomEnabledSignUpStillSucceeds() {
        // This config has Intercom enabled.
        val settings = CSSettingsManager(CSSettingsManager.AppConfig(true, "android_sdk-placeholder", "placeholder"))
        viewModel(settings).signUp("ada@example.com")
        api.waitFor { statuses.isNotEmpty() }

        assertEquals(listOf<String?>(null), statuses)
    }

    @Test
    fun pushTokenIsSentWithTheDeviceInfoOnlyWhenStored() {
        val model = viewModel()
        // No token is stored yet, so this call must send nothing.
        model.postFCMToken()
        preferences.putString("fcm-deviceToken", "token-1")
        model.postFCMToken()
        // The server's route method locks the ApiServer, so reading devices under the same lock
        // avoids a race with a request in flight. Device info arrives after the bare token, so the
        // test waits for a field only device info carries.
        api.waitFor { synchronized(api.server) { api.server.devices["token-1"]?.has("deviceModel") == true } }

        // A single key shows the first call sent nothing, not even the "notSet" default.
        assertEquals(setOf("token-1"), api.server.devices.keys)
        assertEquals("android", api.server.devices["token-1"]!!["platform"].asString)
    }

    @Test
    fun facebookUserIdIsStoredAndTheGraphAnswerPosted() {
        // Only the user id, "user-7", matters to this test.
        val token = AccessToken("token", "000000000000000", "user-7", null, null, null, null, null, null, null)
        val data = mutableListOf<CSFacebookUserData>()
        viewModel().apply { facebookUserData.observeForever { data += it } }.getFacebookUserData(LoginResult(token, setOf(), setOf()))
        api.waitFor { data.isNotEmpty() }

        assertEquals("user-7", preferences.getString("userID"))
        // The test expects one posted value with three empty strings.
        assertEquals(listOf(CSFacebookUserData("", "", "")), data)
        assertEquals(listOf(false), controls)
    }
}
