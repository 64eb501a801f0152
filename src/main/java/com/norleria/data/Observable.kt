/*
 * Thread-safe set of observer callbacks that are keyed by an owner object and called with each
 * value passed to notifyObservers. Registration, removal and the snapshot of callbacks run under
 * the object's monitor. The callbacks themselves run outside it, so an observer may register or
 * remove others while being notified.
 */
package com.norleria.data

@Suppress("MemberVisibilityCanBePrivate")
open class Observable<T> {

    /**
     * Keyed by hashCode, so two owners with equal hash codes share one slot, and observing again
     * with the same owner replaces its callback.
     */
    private val obs = mutableMapOf<Int, (T) -> Unit>()

    private var changed = false

    @Synchronized
    fun observe(with: Any, o: (T) -> Unit) {
        obs[with.hashCode()] = o
    }

    @Synchronized
    fun remove(who: Any) {
        obs.remove(who.hashCode())
    }

    fun notifyObservers(arg: T) {
        val arrLocal: Array<out (T) -> Unit> = synchronized(this) {

            if (!hasChanged()) return
            // The callbacks are copied while locked, so changes made during notification only
            // affect the next call.
            val a = obs.values.toTypedArray()
            clearChanged()
            a
        }

        // Observers are called in reverse order of the map's values, which in a mutableMapOf is
        // insertion order, so the most recently added key runs first.
        for (i in arrLocal.indices.reversed()) {
            arrLocal[i](arg)
        }
    }


    @Synchronized
    fun deleteObservers() {
        obs.clear()
    }

    @Synchronized
    fun setChanged() {
        changed = true
    }

    @Synchronized
    fun clearChanged() {
        changed = false
    }

    // Always reports a change, so every notifyObservers call reaches the observers
    @Synchronized
    fun hasChanged(): Boolean = true

    @Synchronized
    fun countObservers(): Int {
        return obs.size
    }
}
