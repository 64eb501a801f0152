/*
 * Debounces function on the main thread. Each submit cancels any pending call and schedules a new
 * one, so one call follows secondsBeforeCall seconds after the last submit.
 */
package com.norleria.business.utils

import android.os.Handler
import android.os.Looper

class FunctionAggregator(
    private val function: () -> Unit,
    private val secondsBeforeCall: Int = 3
) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val callback = object : Runnable {
        override fun run() {
            function()
            handler.removeCallbacks(this)
        }
    }

    fun submit() {
        reschedule(secondsBeforeCall)
    }

    private fun reschedule(seconds: Int) {
        // With the default 3, submits at 0s and 2s give one call at 5s.
        handler.removeCallbacks(callback)
        handler.postDelayed(callback, seconds * 1000L)
    }

}
