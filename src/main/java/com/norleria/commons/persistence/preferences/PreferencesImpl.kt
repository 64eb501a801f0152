/*
 * Stores values as strings in two stores derived from one alias: a plain SharedPreferences file
 * and an EncryptedSharedPreferences file with its own master key. Writes serialize the value to
 * text and choose a store by the encrypted flag. Reads try the plain store first, then the
 * encrypted one, and parse the text using the runtime type of the default. Deletion, existence
 * checks and live observation act on both stores.
 */
package com.norleria.commons.persistence.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences

import com.norleria.commons.core.interfaces.preferences.LivePreference
import com.norleria.commons.core.interfaces.preferences.Preferences

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Preferences implementations class.
 * Encrypted values use AES256-SIV for keys and AES256-GCM for values.
 */
internal class PreferencesImpl(
    context: Context,
    alias: String,
) : Preferences {

    private val sharedPreferences =
        context.getSharedPreferences(alias, Context.MODE_PRIVATE)

    /**
     * For an alias "user" the file is "user_encrypted" and the key alias "user_master_key".
     */
    private val encryptedSharedPreferences = EncryptedSharedPreferences.create(
        "${alias}_encrypted",
        "${alias}_master_key",
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * The encrypted store is read only when the plain one has no string for the key, and any
     * exception there falls back to the serialized default.
     */
    override fun <T> get(key: String, def: T): T {
        // Getting default value to get class type in conversion
        var default = convertToString(def)

        val value = sharedPreferences.getString(key, null)
            ?: try {
                // Retrieve encrypted value or use default value
                encryptedSharedPreferences.getString(key, default)
            } catch (e: Exception) {
                // Return default if some exception occurs
                default
            }

        // Return class type value
        return convertFromString(value, def)
    }

    /**
     * The LivePreference listens only to the store holding the key at call time; a key in neither
     * store gets a null store and no listener.
     */
    override fun <T> getLive(key: String, def: T): LivePreference<T> {
        val livePreference = LivePreference(this, key, def)
        // Use the right [SharedPreferences]
        val sharedPref = when {
            sharedPreferences.contains(key) -> sharedPreferences
            encryptedSharedPreferences.contains(key) -> encryptedSharedPreferences
            // Key not found
            else -> null
        }

        livePreference.sharedPreferences = sharedPref
        sharedPref?.registerOnSharedPreferenceChangeListener(livePreference)
        return livePreference
    }

    /**
     * Null and unsupported types are stored as an empty string, which reads back as the caller's
     * default; commit writes synchronously.
     */
    override fun put(key: String, value: Any?, encrypted: Boolean): Boolean {
        val serializedValue: String? = convertToString(value)

        // Pick the encrypted or the plain store
        val edit =
            if (encrypted) encryptedSharedPreferences.edit() else sharedPreferences.edit()
        return edit.putString(key, serializedValue).commit()
    }

    /**
     * With or, both stores are always edited; the result is true when either commit succeeds.
     */
    override fun delete(key: String): Boolean {
        return sharedPreferences.edit().remove(key).commit() or
                encryptedSharedPreferences.edit().remove(key).commit()
    }

    /**
     * With &&, the encrypted store is cleared only after the plain clear commits.
     */
    override fun deleteAll(): Boolean {
        return sharedPreferences.edit().clear().commit()
                && encryptedSharedPreferences.edit().clear().commit()
    }

    override fun has(key: String): Boolean {
        return sharedPreferences.contains(key) || encryptedSharedPreferences.contains(key)
    }

    /**
     * Parsing follows the type of def, not T: with def 0, "42" gives 42 but "abc" gives null,
     * which the unchecked cast passes through. Booleans are true only for the exact text "true".
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> convertFromString(value: String?, def: T): T {
        // Nothing stored: return the default value
        if (value.isNullOrEmpty()) return def

        return when (def) {
            is Char -> value.first()
            is LocalDate -> LocalDate.parse(value)
            is LocalDateTime -> LocalDateTime.parse(value)

            is Float -> value.toFloatOrNull()
            is Double -> value.toDoubleOrNull()
            is Byte -> value.toByteOrNull()
            is Int -> value.toIntOrNull()
            is Long -> value.toLongOrNull()
            is Short -> value.toShortOrNull()
            // Strings are returned as stored
            is String -> value
            is Boolean -> value == "true"

            // Unsupported type: return the default value
            else -> def
        } as T
    }

    /**
     * LocalDate and LocalDateTime use their ISO-8601 toString form, which their parse methods read
     * back.
     */
    private fun convertToString(value: Any?): String {
        return when (value) {
            is String -> value
            null -> ""

            is Boolean,
            is Float,
            is Double,
            is Byte,
            is Int,
            is Long,
            is Short,
            is Char,
            is LocalDate,
            is LocalDateTime -> value.toString()

            // Unsupported type
            else -> ""
        }
    }
}
