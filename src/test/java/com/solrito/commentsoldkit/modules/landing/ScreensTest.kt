/*
 * Drives the app's screens under Robolectric: it clicks views by id and types into fields. It then
 * checks the next started activity, the latest toast, stored preferences and the ApiServer's maps.
 * Answers from the server arrive on another thread, so tests that make a request use api.waitFor,
 * which idles the main looper until a view or activity state changes. The rule gives each test a
 * fresh server with empty maps.
 */
package com.solrito.commentsoldkit.modules.landing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.TestServer
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity
import com.solrito.commentsoldkit.modules.email.EmailActivity
import com.solrito.commentsoldkit.modules.password.PasswordActivity
import com.solrito.commentsoldkit.modules.product.VideoControlMenu
import com.solrito.commentsoldkit.modules.register.RegisterActivity
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @get:Rule
    val api = TestServer()

    /**
     * setup drives the activity through create, start and resume, so its views are laid out and
     * bound. A null intent launches it with the default one.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The !! turns a missing id into an immediate failure at the lookup.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun Activity.click(id: Int) {
        // performClick is true only if a click listener ran, so an unwired button fails here.
        assertTrue(view<View>(id).performClick())
        // Idling runs work the click posted to the main looper before any assertion reads its
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Setting the text does not idle the looper; the clicks that follow do.
     */
    private fun Activity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * Robolectric removes the intent it returns, so successive calls walk through started
     * activities and give null when none are left.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity

    /**
     * This gives null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun landingShowsTheVersionAndItsButtonsOpenTheirScreens() {
        val landing = launch(LandingActivity::class.java)
        assertEquals("Version 1.0", landing.versionLabel.text.toString())
        landing.click(R.id.login_button)
        assertEquals(EmailActivity::class.java.name, landing.next().component!!.className)
        landing.click(R.id.sign_up_button)
        assertEquals(RegisterActivity::class.java.name, landing.next().component!!.className)
        landing.click(R.id.browse_button)
        // Browse closes the landing screen instead of starting another one.
        assertTrue(landing.isFinishing)
    }

    @Test
    fun destroyUnbindsFieldsAndListenersAndASecondUnbindThrows() {
        val controller = Robolectric.buildActivity(LandingActivity::class.java).setup()
        val landing = controller.get()
        // The button is kept before destroy so its listeners can still be inspected afterwards.
        val button = landing.loginButton
        controller.destroy()
        assertNull(landing.loginButton)
        assertNull(landing.progressBar)
        assertFalse(button.hasOnClickListeners())
        // The unbinder was already used by destroy, and unbinding twice throws.
        assertThrows(IllegalStateException::class.java) { landing.unbinder.unbind() }
    }

    @Test
    fun emailRefusesABlankOneAndProceedsWithATypedOne() {
        val screen = launch(EmailActivity::class.java)
        assertEquals(screen.getString(R.string.email_title), screen.view<TextView>(R.id.toolbar_title).text.toString())
        // An email of only spaces counts as blank.
        screen.type(R.id.email, "  ")
        screen.click(R.id.save_button)
        assertEquals(screen.getString(R.string.email_required), toast())
        // No activity was started, so the refusal stops navigation.
        assertNull(screen.next())

        screen.type(R.id.email, "ada@example.com")
        screen.click(R.id.save_button)
        val next = screen.next()
        assertEquals(PasswordActivity::class.java.name, next.component!!.className)
        assertEquals("ada@example.com", next.getStringExtra("email"))
        assertEquals("ada@example.com", CSPreferencesSingleton.getInstance().getString("email"))
    }

    @Test
    fun passwordSendsAResetCodeAndResetsWithIt() {
        // An empty user is enough, because the server only checks that the email is a key.
        api.server.users["ada@example.com"] = JsonObject()
        val screen = launch(PasswordActivity::class.java, Intent().putExtra("email", "ada@example.com"))
        val progress = screen.view<View>(R.id.progress_bar)
        // This clicks without idling, so the progress bar is seen before the answer hides it.
        assertTrue(screen.view<View>(R.id.send_reset_code_button).performClick())
        assertEquals(View.VISIBLE, progress.visibility)
        api.waitFor { progress.visibility == View.GONE }
        assertEquals("A reset code was sent to ada@example.com.", toast())

        screen.click(R.id.reset_password_button)
        assertEquals(screen.getString(R.string.reset_fields_required), toast())
        // The code the server stored for this email is typed in, just as a user would copy it from
        // the message.
        screen.type(R.id.reset_code_text_field, api.server.resetCodes["ada@example.com"]!!)
        screen.type(R.id.password_text_field, "new-secret")
        screen.type(R.id.confirm_password_text_field, "other")
        screen.click(R.id.reset_password_button)
        // Mismatched passwords are refused before any request, which is why the progress bar stays
        // hidden.
        assertEquals(screen.getString(R.string.password_match_sign_up_fail), toast())
        assertEquals(View.GONE, progress.visibility)

        screen.type(R.id.confirm_password_text_field, "new-secret")
        screen.click(R.id.reset_password_button)
        api.waitFor { progress.visibility == View.GONE }
        assertEquals("Your password was reset.", toast())
        // The server replaced the stored password with the new one.
        assertEquals("new-secret", api.server.users["ada@example.com"]!!["password"].asString)
    }

    @Test
    fun checkoutToolbarIsTheActionBar() {
        val screen = launch(CheckoutActivity::class.java)
        screen.supportActionBar!!.title = "Checkout"
        // The title set on the support action bar shows on this toolbar, so the activity installed
        // it as the action bar.
        assertEquals("Checkout", screen.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun videoControlMenuReportsPressesToItsListener() {
        val host = launch(CheckoutActivity::class.java)
        val presses = mutableListOf<String>()
        // The menu is built with the host as its context. setContentView attaches it, so the
        // host's findViewById reaches its buttons.
        val menu = VideoControlMenu(host)
        menu.setListener(object : VideoControlMenu.Listener {
            override fun onPlaybackPressed() { presses += "playback" }
            override fun onMutePressed() { presses += "mute" }
            override fun onFeaturedLivePlaybackPressed() { presses += "featured" }
        })
        host.setContentView(menu)
        host.click(R.id.playback_button)
        host.click(R.id.mute_button)
        host.click(R.id.features_live_playback_button)
        assertEquals(listOf("playback", "mute", "featured"), presses)
    }

    @Test
    fun registerScreenStartsFacebookLoginRefusesAnEmptyFieldAndSignsANewUserUp() {
        val screen = launch(RegisterActivity::class.java)
        screen.click(R.id.facebook_button)
        // The Facebook button starts the SDK's login activity rather than a screen of the app.
        assertEquals("com.facebook.FacebookActivity", screen.next().component!!.className)
        screen.click(R.id.sign_up_button)
        assertEquals(screen.getString(R.string.name_email_pass_sign_up_fail), toast())

        screen.type(R.id.first_name, "Ada")
        screen.type(R.id.last_name, "Lovelace")
        screen.type(R.id.email, "ada@example.com")
        screen.type(R.id.password, "secret")
        screen.type(R.id.confirm_password, "secret")
        screen.click(R.id.sign_up_button)
        // A successful sign-up finishes the screen once the server answers.
        api.waitFor { screen.isFinishing }
        // The button stays disabled after a successful sign-up.
        assertFalse(screen.view<View>(R.id.sign_up_button).isEnabled)
        assertEquals("Ada", api.server.users["ada@example.com"]!!["firstName"].asString)
        assertEquals("ada@example.com", CSPreferencesSingleton.getInstance().getString("email"))
    }
}
