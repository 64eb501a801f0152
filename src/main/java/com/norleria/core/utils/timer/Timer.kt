/*
 * Runs a block on the main looper every interval while it returns true; stop cancels the pending
 * run.
 */
package com.norleria.core.utils.timer

import android.os.Handler
import android.os.Looper

class Timer(var intervalMilliSeconds: Long, block: (Timer) -> Boolean
) {

	private val handler: Handler = Handler(Looper.getMainLooper())

	// Re-posts itself as long as the block returns true
	private val runnable: Runnable = object : Runnable {
		override fun run() {
			if (block(this@Timer))
				// Reads the var interval again on each re-post, so a change applies from the next
				// run.
				handler.postDelayed(this, intervalMilliSeconds)
		}
	}

	fun start() {
		handler.postDelayed(runnable, intervalMilliSeconds)
	}

	fun stop() {
		handler.removeCallbacks(runnable)
	}

}
