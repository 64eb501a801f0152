/*
 * Keyed publish/subscribe contract: observers register callbacks under string keys, and post
 * delivers a value to the callbacks registered for that key.
 */
package com.norleria.core.utils.events

interface Bus {

    fun <T : Any> addObserver(observer: Any, key: String, block: (T) -> Unit)

    fun <T> removeObserver(observer: Any)

    fun <T> removeObserver(observer: Any, key: String)

    fun post(key: String, value: Any)

}
