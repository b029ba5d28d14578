/*
 * Each text field reports every change to its RegisterViewModel handler once the edit is done, and
 * the opt-in box, sign-up button and Facebook button feed the same view model. Four observers
 * close the loop: an error id or a non-null register status is toasted and re-enables the
 * controls, Facebook profile data fills the name and email fields, and a null register status
 * posts the FCM token and then finishes the screen. Since the view model comes from
 * ViewModelProvider, it outlives configuration changes of this activity.
 */
package com.solrito.commentsoldkit.modules.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.app.CSApplication

/** The sign-up screen: its form and buttons drive RegisterViewModel, and its observers show the outcome. */
class RegisterActivity : AppCompatActivity() {

    /**
     * Made with the activity; Facebook login results reach the registered callback only through
     * onActivityResult below.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        val app = CSApplication.getCSApplication()
        // The Factory passes the application's service, request manager and settings manager to
        // the view model; ViewModelProvider returns the existing instance when there is one.
        val viewModel = ViewModelProvider(this, RegisterViewModel.Factory(app.service, app.serviceManager, app.settingsManager))
                .get(RegisterViewModel::class.java)

        val firstName = input(R.id.first_name, viewModel::handleFirstNameInput)
        val lastName = input(R.id.last_name, viewModel::handleLastNameInput)
        val email = input(R.id.email, viewModel::handleEmailInput)
        val optIn = findViewById<CheckBox>(R.id.email_opt_in)!!
        optIn.setOnCheckedChangeListener { _, checked -> viewModel.handleEmailOptInCheck(checked) }
        val signUp = findViewById<View>(R.id.sign_up_button)!!
        signUp.setOnClickListener { viewModel.handleSignInButtonClick() }
        val facebook = findViewById<View>(R.id.facebook_button)!!
        // Requests the email and public_profile permissions; the result comes back through
        // callbackManager.
        facebook.setOnClickListener { LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile")) }
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            // A successful login goes to the view model, a cancel does nothing, and an error is
            // toasted.
            override fun onSuccess(result: LoginResult) = viewModel.getFacebookUserData(result)
            override fun onCancel() {}
            override fun onError(error: FacebookException) = toast(error.localizedMessage)
        })
        // Every control that the controlsEnabled observer toggles; the two password fields get
        // their text watchers here as the list is built.
        val controls = listOf(firstName, lastName, email, input(R.id.password, viewModel::handlePasswordInput),
                input(R.id.confirm_password, viewModel::handleConfirmPasswordInput), optIn, signUp, facebook)

        // it is a string resource id; after the toast the controls are enabled again so the user
        // can retry.
        viewModel.errorMessage.observe(this, Observer {
            toast(getString(it))
            viewModel.handleControlsEnabled(true)
        })
        viewModel.controlsEnabled.observe(this, Observer { enabled -> controls.forEach { it.isEnabled = enabled } })
        viewModel.facebookUserData.observe(this, Observer {
            firstName.setText(it.firstName)
            lastName.setText(it.lastName)
            email.setText(it.email)
            viewModel.handleControlsEnabled(true)
        })
        viewModel.registerStatus.observe(this, Observer { status: String? ->
            if (status == null) {
                // A null status means success: the push token is posted before the screen
                // finishes.
                viewModel.postFCMToken()
                finish()
            } else {
                toast(status)
                viewModel.handleControlsEnabled(true)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the Facebook SDK can deliver the login result to the callback registered in
        // onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Finds the EditText, attaches a watcher that hands the text to handle after each change (null
     * only when the Editable is null), and returns the field.
     */
    private fun input(id: Int, handle: (String?) -> Unit) = findViewById<EditText>(id)!!.apply {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = handle(s?.toString())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun toast(message: String?) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
