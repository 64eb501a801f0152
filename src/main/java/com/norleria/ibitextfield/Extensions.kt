/*
 * Small helpers that hide the soft keyboard from an activity and set a length limit on an
 * EditText.
 */
package com.norleria.ibitextfield

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new unattached View is used in place of the focused view.
    val view = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

fun EditText.limitLength(maxLength: Int?) {
    if (maxLength == null) {
        // Both branches replace the whole filter array, so any filter set earlier, such as
        // DecimalDigitsInputFilter, is removed.
        filters = arrayOf()
    } else {
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}
