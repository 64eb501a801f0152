/*
 * Holds each observer's callbacks for one key. Observers are matched by equality, and one observer
 * may register several callbacks; remove drops them all. Ping reaches observers in registration
 * order.
 */
package com.norleria.core.utils.events.impls

class KeyObservers<T : Any> {

    private val observers = mutableMapOf<Any, ObserverFunctions<T>>()

    fun add(observer: Any, block: (T) -> Unit) {
        if (observers.containsKey(observer)) {
            observers[observer]?.add(block)
        } else {
            ObserverFunctions<T>().also {
                it.add(block)
                observers[observer] = it
            }
        }
    }

    fun remove(observer: Any) {
        observers.remove(observer)
    }

    fun ping(value: T) {
        observers.values.toList().forEach { it.ping(value) }
    }

}
