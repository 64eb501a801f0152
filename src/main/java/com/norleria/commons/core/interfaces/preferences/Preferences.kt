/*
 * Key-value storage contract: values can be written encrypted, read back with a fallback default,
 * or observed through LivePreference.
 */
package com.norleria.commons.core.interfaces.preferences

interface Preferences {

    fun put(key: String, value: Any?, encrypted: Boolean = false): Boolean

    fun <T> get(key: String, def: T): T

    fun <T> getLive(key: String, def: T): LivePreference<T>

    fun has(key: String): Boolean

    fun delete(key: String): Boolean

    fun deleteAll(): Boolean

}
