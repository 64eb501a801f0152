/*
 * Registers a new account from the onboarding of a user trying to conceive, against servers that
 * log every SMS they would send into a stub-servers.log file in the folder named by the
 * stub.servers.dir property. The first test fills the personal, access and contact pages and reads
 * the OTP out of that log. It then accepts the consents and logs in through the app's own Retrofit
 * AuthApi to check the stored phone. It ends the walkthrough on the dashboard with no consent view
 * shown. The second test types the e-mail of an account made by signedUp(), expects the
 * existing-e-mail error, then goes on with a fresh e-mail.
 */
package com.norleria.ui.registration

import android.os.Looper
import com.norleria.AppHostRunner
import com.norleria.ui.ComposeScreen
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.signedUp
import com.norleria.ui.activities.main.startToFirstScreen
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.generic.TabScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import android.widget.TextView
import java.io.File
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import com.norleria.network.api.AuthApi
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Registration tapped on its Compose pages, entered from the walkthrough of a first run (a woman trying to conceive). */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegistrationTest : AppStart() {
    @Test
    fun registrationFromThePersonalDataPageThroughOtpMakesAnAccountAndLandsOnTheDashboard() {
        val activity = startToFirstScreen(appStatus = 0).first
        val screen = ComposeScreen(activity)
        screen.click("Onboarding start")
        screen.click("Onboarding gender female")
        screen.click("Onboarding condition fertile")
        // The date field's dialog opens on today, the last period.
        screen.click("Onboarding status settings conception select date")
        // Confirms the date dialog without turning its wheels.
        screen.click("Cellphonefield prefix buttonconfirm")
        screen.picture("r1-fertility-settings")
        screen.click("Onboarding status settings conception confirm")
        screen.click("Onboarding status settings continue")
        screen.click("Onboarding baby landing skip")
        screen.click("Onboarding register registration toolbar")

        // The first eight characters of a random UUID are hex digits with no hyphen, so "anna$id"
        // is twelve letters or digits and unique to each run.
        val id = UUID.randomUUID().toString().take(8)
        screen.waitFor("Registration v 2 name")
        // type addresses the page's text fields by index, so these calls follow the fields' order
        // on the page.
        screen.type(0, "Anna")
        screen.type(1, "Rossi")
        screen.click("Registration v 2 select hint")
        screen.click("Cellphonefield prefix buttonconfirm")
        screen.picture("r2-personal")
        screen.click("Registration v 2 continue")

        screen.waitFor("Registration v 2 username")
        screen.type(0, "anna$id")
        screen.type(1, "anna$id@example.org")
        screen.type(2, "Secret123")
        screen.type(3, "Secret123")
        screen.picture("r3-access")
        screen.click("Registration v 2 continue")

        // A ten-digit number, "333" and seven random digits, so the code found in the log below
        // belongs to this run.
        val phone = "333" + (1000000..9999999).random()
        screen.waitFor("Cellphonefield label")
        screen.type(0, phone)
        screen.type(1, "Roma")
        screen.type(2, "Via Roma 1")
        screen.picture("r4-contacts")
        screen.click("Registration v 2 continue")

        // The stand-in logs the SMS it would send.
        screen.waitFor("Otpfield hint")
        val log = File(System.getProperty("stub.servers.dir"), "stub-servers.log")
        // Takes the first code logged for "+39" plus this number; the !! fails the test if no such
        // SMS was logged.
        val otp = Regex("SMS to \\+39$phone: confirmation code (\\d+)").find(log.readText())!!.groupValues[1]
        screen.type(0, otp)
        screen.picture("r5-otp")
        screen.click("Registration v 2 confirm")
        // The consents, one page each, then the account is made and the walkthrough goes on to the permissions.
        repeat(3) { screen.click("Registrationprivacy button accept") }
        screen.picture("r6-privacy")
        screen.click("Registrationprivacy button complete")
        screen.waitFor("Onboarding permission continuebutton")
        screen.picture("r7-permissions")

        // A synchronous login with the new credentials; body() is null for an unsuccessful
        // response, so the !! fails the test if the account was not made.
        val user = GlobalContext.get().get<Retrofit>().create(AuthApi::class.java).login("anna$id@example.org", "Secret123").execute().body()!!
        // The phone was typed without a prefix and is expected back with +39.
        assertEquals("+39$phone", user.phone)

        // The walkthrough ends on the dashboard, which asks for no consent again: the policy was accepted on registering.
        screen.click("Onboarding permission continuebutton")
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // The second Continue, after about a second of both clocks, ends the walkthrough as in the
        // pregnancy walkthrough test.
        screen.click("Onboarding permission continuebutton")
        fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.fl_container) as? ViewComponent<*>)?.vm?.arguments
        idleUntil("the dashboard") { (shown() as? TabScreen)?.innerScreen is DashboardScreen }
        screen.picture("r8-dashboard")
        // Looks through every view under the decor view for a visible consent confirm button.
        assertTrue("a consent screen opened", activity.window.decorView.allViews().none { it.isShown && it.id == R.id.bt_consensus_confirm })
    }
}

/** An e-mail that already has an account, on the access page: the page says so, and another e-mail goes on. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegistrationUsedEmailTest : AppStart() {
    @Test
    fun anEmailInUseIsToldAndAnotherOneGoesOn() {
        val activity = startToFirstScreen(appStatus = 0).first
        val screen = ComposeScreen(activity)
        // The first value of the pair is typed as the access page's e-mail, so it must already
        // have an account.
        val used = signedUp().first
        listOf("Onboarding start", "Onboarding gender female", "Onboarding condition fertile", "Onboarding status settings conception select date",
            "Cellphonefield prefix buttonconfirm").forEach { screen.click(it) }
        screen.picture("r1-fertility-settings-email-in-use")
        listOf("Onboarding status settings conception confirm", "Onboarding status settings continue", "Onboarding baby landing skip",
            "Onboarding register registration toolbar").forEach { screen.click(it) }
        screen.waitFor("Registration v 2 name")
        screen.type(0, "Anna")
        screen.type(1, "Rossi")
        screen.click("Registration v 2 select hint")
        screen.click("Cellphonefield prefix buttonconfirm")
        screen.picture("r2-personal-email-in-use")
        screen.click("Registration v 2 continue")
        val id = UUID.randomUUID().toString().take(8)
        screen.waitFor("Registration v 2 username")
        // Index 0 is the username, 1 the used e-mail, 2 and 3 the password and its repeat.
        listOf("anna$id", used, "Secret123", "Secret123").forEachIndexed { i, it -> screen.type(i, it) }
        screen.click("Registration v 2 continue")
        val told = activity.getString(R.string.im_error_existing_email)
        // The error text is accepted either as a Compose node or as a visible TextView in any
        // window, since the test does not tie it to one of the two.
        idleUntil("the wait for \"$told\"") { screen.shows(told) || screen.windows().any { w -> w.allViews().any { it.isShown && (it as? TextView)?.text?.toString() == told } } }
        screen.picture("r3-access-email-in-use")
        // Only the e-mail field is retyped; the other three keep their values.
        screen.type(1, "anna$id@example.org")
        screen.click("Registration v 2 continue")
        // Reaching the contact page shows the new e-mail was accepted.
        screen.waitFor("Cellphonefield label")
    }
}
