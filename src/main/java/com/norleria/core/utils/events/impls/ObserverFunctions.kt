/*
 * Keeps an observer's callbacks and invokes them in order; a callback that throws has its stack
 * trace printed, and the rest still run.
 */
package com.norleria.core.utils.events.impls

class ObserverFunctions<T> {

    private val functions = mutableListOf<(T) -> Unit>()

    internal fun add(block: (T) -> Unit) {
        functions.add(block)
    }

    internal fun ping(value: T) {
        functions.forEach {
            try {
                it.invoke(value)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

}
