/*
 * Builds the picker with a 50 to 250 ml range from a Robolectric attribute set, moves its handle
 * twice, and checks the rounded amount, the unrounded float amount and the label text.
 */
package com.norleria.ibibottle

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bottle picker: the handle's position (0 to 1) is read on the declared range, rounded to the nearest 5. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IBIBottlePickerTest {
    @Test
    fun thePositionIsAnAmountOfTheRangeRoundedToFive() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.minimum_value, "50").addAttribute(R.attr.maximum_value, "250").addAttribute(R.attr.measure_unit, "ml")
            .build()
        val bottle = IBIBottlePicker(ApplicationProvider.getApplicationContext(), attrs)

        // 0.43 of the 200 ml span is 86, so the float amount is 50 + 86 = 136, and the nearest
        // multiple of 5 is 135.
        bottle.setValue(0.43f)
        assertEquals(135, bottle.getAmount())
        assertEquals(136f, bottle.getFloatAmount(), 0.01f)
        assertEquals("135 ml", bottle.findViewById<TextView>(R.id.value_textview).text.toString())
        // 0.445 gives 50 + 89 = 139, which rounds up to 140.
        bottle.setValue(0.445f)
        assertEquals(140, bottle.getAmount())
    }
}
