/*
 * Extends the bus with sticky values, which are stored per key so they can be looked up later.
 */
package com.norleria.core.utils.events

interface CachedBus : Bus {

    fun postSticky(key: String, value: Any)

    fun <T : Any> getSticky(key: String): T

    fun removeSticky(key: String)

    fun hasSticky(key: String): Boolean

}
