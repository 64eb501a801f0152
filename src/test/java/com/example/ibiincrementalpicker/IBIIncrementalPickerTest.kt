/*
 * Builds the picker from an attribute set, as layout inflation does, and checks that its shown
 * text, its bound value and its listener calls all follow three taps.
 */
package com.example.ibiincrementalpicker

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The picker as a layout declares it: each tap on minus or plus moves the value by half a unit and tells the two-way binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IBIIncrementalPickerTest {
    @Test
    fun tapsStepByHalfAUnitFromTheDeclaredValue() {
        // The declared value arrives as the string "2"; one plus and two minus taps trace 2 → 2.5
        // → 2 → 1.5.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.selected_value, "2").build()
        val picker = IBIIncrementalPicker(ApplicationProvider.getApplicationContext(), attrs)
        var changes = 0
        // The listener only counts calls, so the final assertion of 3 means one call per tap.
        IBIIncrementalPicker.BindingAdapters.setEntryListener(picker) { changes++ }

        picker.findViewById<CardView>(R.id.plus_cardview).performClick()
        picker.findViewById<CardView>(R.id.minus_cardview).performClick()
        picker.findViewById<CardView>(R.id.minus_cardview).performClick()

        assertEquals("1.5", picker.findViewById<TextView>(R.id.value_textview).text.toString())
        assertEquals(1.5f, IBIIncrementalPicker.BindingAdapters.getSelectedValue(picker))
        assertEquals(3, changes)
    }
}
