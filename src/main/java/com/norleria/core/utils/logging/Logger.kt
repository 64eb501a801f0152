/*
 * Writes messages to the Android debug log under a fixed tag, only when the debug flag is set,
 * with a null message logged as empty text.
 */
package com.norleria.core.utils.logging

import android.util.Log

class Logger(private val debug : Boolean) {

    fun log(message : String?) {
        if (debug) {
            Log.d("iMammaCore", message.orEmpty())
        }
    }
}
