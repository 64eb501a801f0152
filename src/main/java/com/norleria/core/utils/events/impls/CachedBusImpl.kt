/*
 * Adds sticky values to the bus: each value is stored per key in an atomically swapped map and
 * then posted like a normal event.
 */
package com.norleria.core.utils.events.impls

import com.norleria.core.utils.events.CachedBus
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

class CachedBusImpl : BusImpl(), CachedBus {

    // Sticky events live in an immutable map that is replaced atomically on every change
    private val eventCache = atomic(emptyMap<String, Any>())

    override fun postSticky(key: String, value: Any) {
        eventCache.update {
            // Later pairs win, so a key that already exists is overwritten.
            mapOf(*it.toList().toTypedArray(), key to value)
        }
        // The cache is updated first, so observers that call getSticky see the new value.
        super.post(key, value)
    }

    override fun <T : Any> getSticky(key: String): T {
        return eventCache.value[key] as T
    }

    override fun removeSticky(key: String) {
        eventCache.update {
            mapOf(*it.toList().toTypedArray()) - key
        }
    }

    override fun hasSticky(key: String) = eventCache.value[key] != null

}
