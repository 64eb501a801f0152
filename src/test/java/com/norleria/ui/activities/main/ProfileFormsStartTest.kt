package com.norleria.ui.activities.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.data.UserRepository
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import com.norleria.ui.picture
import com.norleria.ui.views.common.radio.LayoutRadioButton
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import com.norleria.ui.views.fields.impls.ImEditField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode

/**
 * A logged-in user opens the profile by its tab, under its support heading; the change e-mail form names its three
 * fields, and once she has changed her address the profile asks her to verify it; the change phone form's labels
 * stand above their fields.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileFormsStartTest : AppStart() {
    @Test
    fun theProfileAndItsEmailAndPhoneFormsTellWhatIsWhat() {
        val activity = startToFirstScreen(appStatus = 2).first
        val screen = ComposeScreen(activity)
        fun open(row: Int, field: Int) {
            fun row() = activity.window.decorView.allViews().firstOrNull { (it as? TextView)?.text == activity.getString(row) }
            idleUntil("the profile's row") { row()?.isShown == true }
            activity.touch(row()!!)
            idleUntil("the form") { activity.findViewById<View>(field)?.isShown == true }
        }
        activity.touch((activity.findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(3) as LayoutRadioButton).layout!!)
        open(R.string.im_profile_setting_change_email, R.id.ef_profile_edit_email)
        val fields = listOf(R.id.ef_profile_edit_current_email, R.id.ef_profile_edit_email, R.id.ef_profile_edit_email_confirm)
            .map { activity.findViewById<ImEditField>(it) }
        assertEquals(listOf("Current email", "New email", "Confirm email"), fields.map { it.name })
        val email = "new-${System.nanoTime()}@example.org"
        listOf(GlobalContext.get().get<UserRepository>().user!!.email, email, email)
            .forEachIndexed { i, text -> fields[i].findViewById<EditText>(R.id.et_field).also { activity.touch(it) }.setText(text) }
        screen.picture("profile-edit-email")
        activity.touch(activity.findViewById(R.id.bt_profile_edit_email_next))

        idleUntil("the new address to verify") { activity.findViewById<TextView>(R.id.tv_profile_verify_email_value)?.let { it.isShown && it.height > 0 && it.text == email } == true }
        activity.findViewById<View>(R.id.i_profile_header_online).picture("profile-header.png")
        assertEquals("Verify your email", activity.findViewById<TextView>(R.id.tv_profile_verify_email).text.toString())
        assertTrue(activity.window.decorView.allViews().any { it.id == R.id.tv_profile_support && (it as TextView).text.toString() == "Support" })

        open(R.string.im_profile_setting_change_phone, R.id.ef_profile_edit_phone)
        screen.picture("profile-edit-phone")
        val tops = listOf(R.id.tv_profile_edit_current_phone, R.id.ef_profile_edit_current_phone, R.id.tv_profile_edit_phone, R.id.ef_profile_edit_phone)
            .map { IntArray(2).also { xy -> activity.findViewById<View>(it).getLocationInWindow(xy) }[1] }
        assertEquals(tops.sorted(), tops)
    }
}
