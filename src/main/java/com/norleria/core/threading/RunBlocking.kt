/*
 * Runs a suspending block and blocks the calling thread until its result is ready.
 */
package com.norleria.core.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

fun <T> commonBlocking(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
