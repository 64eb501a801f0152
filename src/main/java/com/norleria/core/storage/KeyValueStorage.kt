/*
 * A typed key-value store: each save writes one value under a key, and each load returns the
 * stored value, or the caller's default when the key has nothing usable.
 */
package com.norleria.core.storage

import com.norleria.core.utils.net.FromJson
import com.norleria.core.utils.net.ToJson

interface KeyValueStorage {
  fun saveBoolean(key: String, value: Boolean)
  fun saveInt(key: String, value: Int)
  fun saveLong(key: String, value: Long)
  fun saveFloat(key: String, value: Float)
  fun saveDouble(key: String, value: Double)
  fun saveString(key: String, value: String)
  /**
   * Objects are stored through their ToJson form rather than field by field.
   */
  fun saveObject(key: String, value: ToJson)

  fun loadBoolean(key: String, defaultValue: Boolean): Boolean
  fun loadInt(key: String, defaultValue: Int): Int
  fun loadLong(key: String, defaultValue: Long): Long
  fun loadFloat(key: String, defaultValue: Float): Float
  fun loadDouble(key: String, defaultValue: Double): Double
  fun loadString(key: String, default: String): String
  /**
   * The FromJson mapper rebuilds a T from the stored JSON, and defaultValue covers a missing
   * entry.
   */
  fun <T> loadObject(key: String, defaultValue: T, fromJson: FromJson<T>): T
}
