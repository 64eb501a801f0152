/*
 * Keeps preferences in a plain map and offers it as the Preferences singleton for the tests' Koin
 * containers.
 */
package com.norleria.business

import com.norleria.commons.core.interfaces.preferences.LivePreference
import com.norleria.commons.core.interfaces.preferences.Preferences
import org.koin.dsl.module

/** Preferences in memory: the app's PreferencesImpl needs the AndroidKeyStore, which Robolectric lacks. */
internal class MemoryPreferences : Preferences {
    private val values = mutableMapOf<String, Any?>()
    /**
     * The encrypted flag is ignored; every put stores the value as is and returns true.
     */
    override fun put(key: String, value: Any?, encrypted: Boolean): Boolean = true.also { values[key] = value }
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, def: T): T = if (key in values) values[key] as T else def
    override fun <T> getLive(key: String, def: T) = LivePreference(this, key, def)
    override fun has(key: String) = key in values
    /**
     * Also false when the key was stored with a null value, since remove then returns null.
     */
    override fun delete(key: String) = values.remove(key) != null
    override fun deleteAll() = true.also { values.clear() }
}

internal val memoryPreferencesModule = module { single<Preferences> { MemoryPreferences() } }
