/*
 * Routes values posted under a string key to the callbacks registered for that key. Each key gets
 * its own KeyObservers on its first subscription, and post hands the value to it. Posting to a key
 * that nobody has subscribed to does nothing.
 */
package com.norleria.core.utils.events.impls

import com.norleria.core.utils.events.Bus

open class BusImpl : Bus {

    private val keyObservers = mutableMapOf<String, KeyObservers<Any>>()

    override fun post(key: String, value: Any) {
        keyObservers[key]?.ping(value)
    }

    override fun <T : Any> addObserver(observer: Any, key: String, block: (T) -> Unit) {
        (block as? (Any) -> Unit)?.let {
            if (keyObservers.containsKey(key)) {
                keyObservers[key]?.add(observer, it)
            } else {
                KeyObservers<Any>().also { observers ->
                    observers.add(observer, it)
                    keyObservers[key] = observers
                }
            }
        }
    }

    override fun <T> removeObserver(observer: Any, key: String) {
        keyObservers[key]?.remove(observer)
    }

    override fun <T> removeObserver(observer: Any) {
        // Removes the observer under every key; keys left with no observers stay in the map.
        keyObservers.forEach { (_, bus) ->
            bus.remove(observer)
        }
    }

    companion object {
        val default: DefaultBus get() = DefaultBus
    }

}
