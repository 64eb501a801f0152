/*
 * An InputFilter that limits numeric input to integerDigits digits before a '.' and decimalDigits
 * digits after it, and turns commas into '.'. Android calls filter for each edit. Returning null
 * keeps the inserted text, returning a string replaces it, and returning "" drops it.
 */
package com.norleria.ibitextfield

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

class DecimalDigitsInputFilter(private val editText: EditText, private val integerDigits: Int, private val decimalDigits: Int): InputFilter {
    private val SEPARATOR = '.'

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        // Commas become the separator and every other character except digits is removed, so
        // "1,5a" becomes "1.5".
        val s = source
            .toString()
            .replace(",", SEPARATOR.toString())
            .filter { it.isDigit() || it == SEPARATOR }
            .toString()

        // Text inserted into an empty field (e.g. pasted) is trimmed to fit instead of rejected
        if(s.length > 1 && dest.isEmpty()) {
            // Only the first two parts are kept. The integer part keeps its last digits and the
            // decimal part keeps its first digits: with 3 and 2 digits, "12345.678.9" becomes
            // "345.67".
            val temp = s.split(SEPARATOR).take(2).toMutableList()
            if(temp.size >= 1 && temp[0].length > integerDigits) {
                temp[0] = temp[0].takeLast(integerDigits)
            }
            if(temp.size >= 2 && temp[1].length > decimalDigits) {
                temp[1] = temp[1].take(decimalDigits)
            }
            return temp.joinToString(".")
        } else {
            // For any other edit, the text that would result is built and checked; an edit that
            // makes it too long is dropped by returning "".
            val newText = getNewText(s, dest, dstart, dend)

            if(newText.contains(SEPARATOR)) {
                val newSeparation = newText.split(SEPARATOR)
                if(newSeparation.size > 2) {
                    return ""
                }
                if(newSeparation.first().length > integerDigits) {
                    return ""
                }
                if(newSeparation.last().length > decimalDigits) {
                    return ""
                }
            } else if(newText.length > integerDigits) {
                // A deletion that removes the separator and joins more than integerDigits digits
                // is undone by putting the separator back: with 3 integer digits, deleting "."
                // from "12.34" keeps "12.34".
                if(dest.subSequence(dstart, dend).contains(SEPARATOR)) {
                    return SEPARATOR.toString()
                }
                return ""
            }
        }

        // A lone comma that passes the checks is replaced with '.', because returning null would
        // insert the comma itself.
        if(source == "," && s == SEPARATOR.toString()) {
            return SEPARATOR.toString()
        }

        if(s != source.toString()) {
            return s
        }

        return null
    }

    private fun getNewText(source: CharSequence, dest: Spanned, dstart: Int, dend: Int): String {
        val sb = StringBuilder(dest)
        sb.replace(dstart, dend, source.toString())
        return sb.toString()
    }
}
