/*
 * Queues the block on the main looper and returns without waiting for it.
 */
package com.norleria.core.threading

import android.os.Handler
import android.os.Looper

fun mainThread(block: () -> Unit) {
  Handler(Looper.getMainLooper()).post { block() }
}
