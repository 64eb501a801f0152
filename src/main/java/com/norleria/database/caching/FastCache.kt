/*
 * Stores one object as Moshi JSON, Base64-encoded, in preferences under a fixed key, and reads it
 * back. save, load and clear all use the same key, so each instance holds one value.
 */
package com.norleria.database.caching

import android.util.Base64
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FastCache(val key: String): KoinComponent {
    val preferences: Preferences by inject()
    val moshi: Moshi by inject()

    /**
     * Example: {"a":1,"type":"x"} is stored as {"a":1}.
     */
    inline fun <reified T>save(obj: T) {
        var string = moshi.adapter(T::class.java).toJson(obj)
        // Drop the trailing "type" field from the serialized JSON
        if (string.contains(",\"type\"")) string = string.substringBeforeLast(",\"type\"") + "}"
        val stringBytes = string.toByteArray(Charsets.UTF_8)
        val base64 = Base64.encodeToString(stringBytes, Base64.DEFAULT)

        preferences.put(key, base64)
    }

    /**
     * A missing or empty stored string both yield null. Decode flag 0 is Base64.DEFAULT, matching
     * save.
     */
    inline fun <reified T> load(): T? {
        var stringBase64: String? = preferences.get(key, "")
        stringBase64 = if (stringBase64?.isEmpty() == true) null else stringBase64
        var string: String? = null
        var result: T? = null
        if (stringBase64 != null) {
            string = String(Base64.decode(stringBase64, 0), Charsets.UTF_8)
            result = moshi.adapter(T::class.java).fromJson(string)
        }
        return result
    }

    /**
     * Removes the key, so the next load returns null.
     */
    fun clear() = preferences.delete(key)
}
