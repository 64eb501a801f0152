package com.norleria.ibigenderpicker

import android.widget.ToggleButton
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gender picker: one of the two toggles at most, 0 for male and 1 for female, none for null. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IBIGenderPickerTest {
    @Test
    fun choosingOneGenderUnchecksTheOther() {
        val picker = IBIGenderPicker(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        var changes = 0
        IBIGenderPicker.BindingAdapters.setListener(picker) { changes++ }

        picker.findViewById<ToggleButton>(R.id.male_togglebutton).performClick()
        assertEquals(0, picker.gender)
        picker.findViewById<ToggleButton>(R.id.female_togglebutton).performClick()
        assertEquals(1, picker.gender)
        assertEquals(false, picker.findViewById<ToggleButton>(R.id.male_togglebutton).isChecked)
        // The female check and the male uncheck each tell the binding.
        assertEquals(3, changes)

        picker.gender = null
        assertNull(IBIGenderPicker.BindingAdapters.getGender(picker))
    }
}
