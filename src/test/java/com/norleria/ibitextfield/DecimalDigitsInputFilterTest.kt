/*
 * Runs the filter by hand the way an EditText would. The edit helper asks the filter for a
 * replacement of the typed text, splices the result into the field's current text, and the tests
 * compare the resulting string.
 */
package com.norleria.ibitextfield

import android.text.SpannableStringBuilder
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The number field's limit of 3 integer and 2 decimal digits, as Android applies the filter to each edit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DecimalDigitsInputFilterTest {
    private val editText = EditText(ApplicationProvider.getApplicationContext())
    private val filter = DecimalDigitsInputFilter(editText, 3, 2)

    /** The field's text after typing or pasting [typed] over [start, end) of [text]. */
    private fun edit(text: String, typed: String, start: Int = text.length, end: Int = start): String {
        val dest = SpannableStringBuilder(text)
        // A null result means the filter accepts the typed text unchanged, so the typed text is
        // inserted as it is.
        val kept = filter.filter(typed, 0, typed.length, dest, start, end) ?: typed
        return dest.replace(start, end, kept).toString()
    }

    @Test
    fun textPastedIntoAnEmptyFieldIsTrimmedToFit() {
        // From 12345,678.9 the expected text keeps the last three integer digits and the first two
        // decimals, with the comma read as the separator.
        assertEquals("345.67", edit("", "12345,678.9"))
        assertEquals("1.5", edit("", "1,5a"))
    }

    @Test
    fun anEditThatMakesTheNumberTooLongIsDroppedAndACommaIsTheSeparator() {
        assertEquals("12.34", edit("12.34", "5"))
        assertEquals("123", edit("123", "4"))
        assertEquals("12.", edit("12", ","))
    }

    @Test
    fun deletingTheSeparatorBetweenTooManyDigitsPutsItBack() {
        // Deleting the dot from 12.34 would leave four integer digits, over the limit of 3, so the
        // dot stays. From 1.23, the result 123 fits.
        assertEquals("12.34", edit("12.34", "", 2, 3))
        assertEquals("123", edit("1.23", "", 1, 2))
    }
}
