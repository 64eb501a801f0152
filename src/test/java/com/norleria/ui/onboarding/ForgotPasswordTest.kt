/*
 * Follows a first run's forgot-password flow from the walkthrough's landing to the confirmation
 * screen. The test clicks through the Compose landing and the login's link, checks the form's
 * reading order, and types a signed-up account's email. It sends the form and then waits until the
 * fragment in the container shows the confirmation screen. Finally it checks the stub servers' log
 * for the reset e-mail sent to that address. The settle and shown helpers pace the looper and read
 * the current screen's arguments.
 */
package com.norleria.ui.onboarding

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.norleria.AppHostRunner
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.screens.profile.ForgotPasswordConfirmedScreen
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.inReadingOrder
import com.norleria.ui.activities.main.signedUp
import com.norleria.ui.activities.main.startToFirstScreen
import com.norleria.ui.activities.main.touch
import com.norleria.ui.activities.main.type
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Forgot password from the walkthrough's landing ("have an account", then the login's link) of a first run. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ForgotPasswordTest : AppStart() {
    @Test
    fun forgotPasswordEndsOnItsConfirmation() {
        // Status 0 starts the app as a first run, on the walkthrough.
        val activity = startToFirstScreen(appStatus = 0).first
        // The first value of signedUp is the email that is typed into the form.
        val email = signedUp().first
        val screen = ComposeScreen(activity)
        screen.click("Onboarding have account")
        settle()
        activity.touch(activity.findViewById(R.id.tv_login_forgot_password))
        settle()
        (activity.findViewById<android.view.View>(R.id.bt_forgot_password).parent as android.view.View).inReadingOrder(R.id.tv_forgot_password, R.id.tv_forgot_password_description, R.id.email_label, R.id.ef_forgot_password_email, R.id.bt_forgot_password)
        activity.type(activity.findViewById<android.view.View>(R.id.ef_forgot_password_email).findViewById<EditText>(R.id.et_field), email)
        screen.picture("f1-forgot-password")
        activity.touch(activity.findViewById(R.id.bt_forgot_password))
        // Up to 20 s, since the confirmation follows a request to the stub servers.
        idleUntil("the confirmation", Duration.ofSeconds(20)) { shown(activity) is ForgotPasswordConfirmedScreen }
        screen.picture("f2-confirmed")
        // Asserted again so a failure reports which screen arguments were showing.
        assertTrue("on screen: ${shown(activity)}", shown(activity) is ForgotPasswordConfirmedScreen)
        // The log is read from the directory named by the stub.servers.dir system property.
        assertTrue(File(System.getProperty("stub.servers.dir"), "stub-servers.log").readText().contains("E-mail to $email: reset your password"))
    }

    /**
     * Null when the container holds no fragment or one that is not a ViewComponent.
     */
    private fun shown(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as? ViewComponent<*>)?.vm?.arguments

    /**
     * With the default 10 steps, this sleeps 500 ms of real time in total and advances the main
     * looper by 1 s.
     */
    private fun settle(steps: Int = 10) = repeat(steps) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}
