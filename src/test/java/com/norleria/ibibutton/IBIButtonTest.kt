/*
 * Builds the button from an empty attribute set and counts listener calls over three taps on its
 * inner card view. The button is disabled before the second tap and enabled again before the
 * third.
 */
package com.norleria.ibibutton

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The button passes taps on its card to its listener only while it is enabled, whenever it was disabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IBIButtonTest {
    @Test
    fun aDisabledButtonTakesNoTaps() {
        val button = IBIButton(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        var taps = 0
        button.setOnClickListener { taps++ }
        val card = button.findViewById<View>(R.id.main_cardview)

        card.performClick()
        IBIButton.BindingAdapters.setEnabled(button, false)
        card.performClick()
        IBIButton.BindingAdapters.setEnabled(button, true)
        card.performClick()

        // Only the first and third taps reach the listener, because the second comes while the
        // button is disabled.
        assertEquals(2, taps)
    }
}
