/*
 * Implements KeyValueStorage over a private Android SharedPreferences file named by the
 * constructor argument. Each save opens its own editor through the androidx edit extension and
 * applies one put, so every call is a separate write. Types that SharedPreferences lacks are kept
 * as strings: doubles as their toString text, objects as JSON, and the loads parse them back. The
 * file is opened lazily, so androidContext must be set before the first save or load, not before
 * construction.
 */
package com.norleria.core.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.norleria.androidContext
import com.norleria.core.utils.net.FromJson
import com.norleria.core.utils.net.ToJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class KVStorage(name: String): KeyValueStorage {

  /**
   * Resolved once on first access, and a null androidContext at that moment throws.
   */
  private val preferences: SharedPreferences by lazy {
    return@lazy androidContext!!.getSharedPreferences(name, Context.MODE_PRIVATE)
  }

  init {
    require(name.isNotBlank()) { "$name must not be empty or blank" }
  }

  override fun saveBoolean(key: String, value: Boolean) {
    preferences.edit {
      putBoolean(
        key,
        value
      )
    }
  }

  override fun saveInt(key: String, value: Int) {
    preferences.edit {
      putInt(
        key,
        value
      )
    }
  }

  override fun saveLong(key: String, value: Long) {
    preferences.edit {
      putLong(
        key,
        value
      )
    }
  }

  override fun saveFloat(key: String, value: Float) {
    preferences.edit {
      putFloat(
        key,
        value
      )
    }
  }

  /**
   * Kept as text because SharedPreferences has no double type, so 0.1 is stored as "0.1" and
   * parsed back by loadDouble.
   */
  override fun saveDouble(key: String, value: Double) {
    preferences.edit {
      putString(
        key,
        value.toString()
      )
    }
  }

  override fun saveString(key: String, value: String) {
    preferences.edit {
      putString(
        key,
        value
      )
    }
  }

  override fun saveObject(key: String, value: ToJson) {
    preferences.edit {
      putString(
        key,
        value.json()
      )
    }
  }

  override fun loadBoolean(key: String, defaultValue: Boolean): Boolean {
    return preferences.getBoolean(key, defaultValue)
  }

  override fun loadInt(key: String, defaultValue: Int): Int {
    return preferences.getInt(key, defaultValue)
  }

  override fun loadLong(key: String, defaultValue: Long): Long {
    return preferences.getLong(key, defaultValue)
  }

  override fun loadFloat(key: String, defaultValue: Float): Float {
    return preferences.getFloat(key, defaultValue)
  }

  override fun loadDouble(key: String, defaultValue: Double): Double {
    return preferences.getString(key, defaultValue.toString())!!.toDouble()
  }

  override fun loadString(key: String, default: String): String {
    return preferences.getString(key, default)!!
  }

  override fun <T> loadObject(key: String, defaultValue: T, fromJson: FromJson<T>): T {
    // With an empty default, a missing key and an empty stored string look the same, and both
    // return defaultValue.
    val rawData: String? = preferences.getString(key, "")

    if (rawData.isNullOrEmpty()) return defaultValue

    // Falls back to the default when the stored JSON can't be mapped to an object
    return fromJson.json(Json.decodeFromString<JsonElement>(rawData)) ?: defaultValue
  }
}
