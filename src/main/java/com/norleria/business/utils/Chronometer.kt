/*
 * Counts whole seconds on the main thread and reports each one through tick. start resets the
 * clock, emits 0 and posts tickRunnable, which re-posts itself every second until end or reset
 * sets ended and removes it. formatted and durationSeconds read the shared seconds and time
 * stamps.
 */
package com.norleria.business.utils

import android.os.Handler
import android.os.Looper

class Chronometer {
    var tick: (Int) -> Unit = {}

    private var seconds = 0
    private var startTime = System.currentTimeMillis()
    private var endTime = startTime
    private var ended = true
    private val handler = Handler(Looper.getMainLooper())
    val durationSeconds: Int
        get() {
            // endTime moves only on each tick and on end, so while running this lags by up to a
            // second.
            return ((endTime - startTime) / 1000).toInt()
        }

    fun start() {
        reset()
        tick(0)
        ended = false
        handler.postDelayed(tickRunnable, 1000)
    }

    fun end() {
        endTime = System.currentTimeMillis()
        handler.removeCallbacks(tickRunnable)
        ended = true
        seconds = 0
    }

    fun reset() {
        startTime = System.currentTimeMillis()
        endTime = startTime
        handler.removeCallbacks(tickRunnable)
        ended = true
        seconds = 0
    }

    fun formatted(): String {
        // Hours are dropped: 3725 seconds gives minutes 2 and remainingSeconds 5, so "02:05".
        val minutes = ((seconds % 3600) / 60)
        val remainingSeconds = seconds % 60
        return "${if (minutes < 10) "0" else ""}$minutes:${if (remainingSeconds < 10) "0" else ""}$remainingSeconds"
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            // Guards against a run already dequeued when ended was set.
            if (!ended) {
                endTime = System.currentTimeMillis()
                seconds++
                tick(seconds)
                handler.postDelayed(this, 1000)
            }
        }
    }
}
