/*
 * Drives the profile tab through its email, phone, username and password forms, using two helpers:
 * type, which gives a field focus by a touch and then commits text through the field's own input
 * connection, and inReadingOrder, which compares the views' window y positions with the same list
 * sorted. The email form is left by its Next button, which returns to the profile with the address
 * to verify. The phone and username forms are left by a Back key pair. Each open then waits again
 * for the profile's row before touching it.
 */
package com.norleria.ui.activities.main

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.data.UserRepository
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import com.norleria.ui.views.fields.impls.ImEditField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A logged-in user opens the profile by its tab, headings above what they head and the logout last; each form of it
 * spans the screen under its heading, names or labels its fields, and has its Next button below them. Her finger
 * reaches every field and a soft keyboard types in it: she changes her address, after which the profile asks her to
 * verify it; the phone's "+39" stands beside its field; the passwords show masked.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileFormsStartTest : AppStart() {
    @Test
    fun theProfileAndItsFormsAreFilledByFingerAndKeyboard() {
        // Status 2 is the logged-in start that startAgainAfter also uses, so UserRepository holds
        // a user with an email.
        val activity = startToFirstScreen(appStatus = 2).first
        val screen = ComposeScreen(activity)
        // Each ImEditField wraps the EditText that takes input, found under R.id.et_field. Typing
        // and the prefix's x comparison use that inner view.
        fun text(field: Int) = activity.findViewById<ImEditField>(field).findViewById<EditText>(R.id.et_field)
        fun open(row: Int, field: Int) {
            // The row is looked up again on every poll by its label text, and the first TextView
            // with that text wins.
            fun row() = activity.window.decorView.allViews().firstOrNull { (it as? TextView)?.text == activity.getString(row) }
            idleUntil("the profile's row") { row()?.isShown == true }
            activity.touch(row()!!)
            // Waiting for isLaidOut as well as isShown keeps the width and reading-order checks
            // from reading a form that is not yet placed.
            idleUntil("the form") { activity.findViewById<View>(field)?.let { it.isShown && it.isLaidOut } == true }
        }
        // A key down then a key up, as the system delivers a press of Back.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // Child 3 of the bottom menu's radio group is the profile tab. The touch goes to the
        // button's layout, as in the other tests here.
        activity.touch((activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(3) as LayoutRadioButton).layout!!)
        open(R.string.im_profile_setting_change_email, R.id.ef_profile_edit_email)
        val fields = listOf(R.id.ef_profile_edit_current_email, R.id.ef_profile_edit_email, R.id.ef_profile_edit_email_confirm)
        assertEquals(listOf("Current email", "New email", "Confirm email"), fields.map { activity.findViewById<ImEditField>(it).name })
        activity.window.decorView.inReadingOrder(R.id.tv_profile_edit, *fields.toIntArray(), R.id.bt_profile_edit_email_next)
        // The form's container must be exactly as wide as the window.
        assertEquals(activity.window.decorView.width, activity.findViewById<View>(R.id.fm_form).width)
        // The nanoTime suffix makes each run's new address differ from earlier ones.
        val email = "new-${System.nanoTime()}@example.org"
        // By index: the current field gets the stored address, and the new and confirm fields both
        // get the new one.
        listOf(GlobalContext.get().get<UserRepository>().user!!.email, email, email).forEachIndexed { i, it -> activity.type(text(fields[i]), it) }
        screen.picture("profile-edit-email")
        activity.touch(activity.findViewById(R.id.bt_profile_edit_email_next))

        // A height above zero and text equal to this run's address mean the verify row is drawn
        // with this change.
        idleUntil("the new address to verify") { activity.findViewById<TextView>(R.id.tv_profile_verify_email_value)?.let { it.isShown && it.height > 0 && it.text == email } == true }
        screen.picture("profile")
        assertEquals("Verify your email", activity.findViewById<TextView>(R.id.tv_profile_verify_email).text.toString())
        assertTrue(activity.window.decorView.allViews().any { it.id == R.id.tv_profile_support && (it as TextView).text.toString() == "Support" })
        // Header, settings heading and list, support heading and list, then logout, each lower on
        // the screen than the one before.
        activity.window.decorView.inReadingOrder(R.id.i_profile_header_online, R.id.tv_profile_settings, R.id.rv_profile_settings, R.id.tv_profile_support, R.id.rv_profile_support, R.id.bt_profile_logout)

        open(R.string.im_profile_setting_change_phone, R.id.ef_profile_edit_phone)
        activity.window.decorView.inReadingOrder(R.id.tv_profile_edit, R.id.tv_profile_edit_current_phone, R.id.ef_profile_edit_current_phone, R.id.tv_profile_edit_phone, R.id.ef_profile_edit_phone, R.id.bt_profile_edit_phone_next)
        // The prefix must lie left of the inner EditText within the same field.
        assertTrue("+39 beside its field", activity.findViewById<ImEditField>(R.id.ef_profile_edit_phone).findViewById<View>(R.id.tv_phone_number_prefix).x < text(R.id.ef_profile_edit_phone).x)
        activity.type(text(R.id.ef_profile_edit_current_phone), "3331234567")
        activity.type(text(R.id.ef_profile_edit_phone), "3337654321")
        screen.picture("profile-edit-phone")
        back()

        open(R.string.im_profile_setting_change_username, R.id.ef_profile_edit_username)
        activity.window.decorView.inReadingOrder(R.id.tv_profile_edit, R.id.tv_profile_edit_header_text_1, R.id.ef_profile_edit_username, R.id.bt_profile_edit_username_next)
        activity.type(text(R.id.ef_profile_edit_username), "Ada")
        screen.picture("profile-edit-username")
        back()

        open(R.string.im_profile_setting_change_password, R.id.ef_profile_edit_password)
        val passwords = listOf(R.id.ef_profile_edit_current_password, R.id.ef_profile_edit_password, R.id.ef_profile_edit_repeat_password)
        assertEquals(listOf("Current password", "New password", "Confirm password"), passwords.map { activity.findViewById<ImEditField>(it).name })
        activity.window.decorView.inReadingOrder(R.id.tv_profile_edit, *passwords.toIntArray(), R.id.bt_profile_edit_password_next)
        passwords.forEach { activity.type(text(it), "secret") }
        // Masking is read from the transformation method, since the EditText's text still holds
        // the typed characters.
        assertTrue("passwords masked", passwords.all { text(it).transformationMethod is PasswordTransformationMethod })
        screen.picture("profile-edit-password")
    }
}

/** A finger touches [field], which takes the focus, and a soft keyboard types [text] into it. */
internal fun Activity.type(field: EditText, text: String) {
    // A touch rather than requestFocus, so a field a finger cannot reach fails the focus assertion
    // below.
    touch(field)
    assertTrue("${field.width} px wide field, focused: ${field.isFocused}", field.isFocused)
    // A cursor position of 1 places the cursor after the committed text. The !! fails the test if
    // the field gives no input connection.
    field.onCreateInputConnection(EditorInfo())!!.commitText(text, 1)
    // Reading the text back catches a field that filters or drops the typed input.
    assertEquals(text, field.text.toString())
}

/** The views of [ids] in this view stand on the screen one under the next, in this order. */
internal fun View.inReadingOrder(vararg ids: Int) = ids.map { IntArray(2).also { xy -> findViewById<View>(it).getLocationInWindow(xy) }[1] }
    .let { assertEquals(ids.map { resources.getResourceEntryName(it) }.toString(), it.sorted(), it) }
