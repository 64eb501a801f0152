/*
 * Runs an action repeatedly on a Timer, starting at a 2,000 ms interval that grows by the chosen
 * policy after each tick, and tracks whether a run is active. start stops and drops any earlier
 * timer first, so calling it again restarts the count at 1. stop cancels the timer and clears the
 * running flag.
 */
package com.norleria.core.utils.retry

import com.norleria.core.utils.timer.Timer

class RetryHandler(
    private val times: Int,
    private val policy: RetryPolicy,
    var action: (Int, Long) -> Unit = { _, _ -> }
) {
    private var timer: Timer? = null

    var running: Boolean = false

    fun start() {
        timer?.stop()
        timer = null
        // The callback captures this counter, so each start begins counting again from 1.
        var retryCount = 1
        // The callback passes the current count and interval to action, then advances the
        // interval. It returns whether the count before incrementing was at most times: with times
        // = 3 it returns true for counts 1 to 3 and false at 4.
        timer = Timer(
            intervalMilliSeconds = 2_000,
            block = { timer ->
                action.invoke(retryCount, timer.intervalMilliSeconds)

                timer.intervalMilliSeconds =
                    intervalForPolicy(inputInterval = timer.intervalMilliSeconds, policy = policy)


                val keepRetrying = retryCount++ <= times
                if (!keepRetrying) running = false
                keepRetrying
            }
        )
            .apply { start() }

        running = true
    }

    fun stop() {
        timer?.stop()
        timer = null
        running = false
    }

    private fun intervalForPolicy(inputInterval: Long, policy: RetryPolicy): Long {
        return when (policy) {
            // Doubles the interval, so 2,000 ms becomes 4,000 ms.
            RetryPolicy.Exponential -> inputInterval * 2
        }
    }
}
