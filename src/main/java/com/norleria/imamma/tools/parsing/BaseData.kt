/*
 * Reads the server fields that every synced record shares from one JSON object. The fields id,
 * updated_at and created_at must be integer values, or a SerializationException stops parsing. A
 * missing or non-integer app_identifier becomes 0.
 */
package com.norleria.imamma.tools.parsing

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

open class BaseData(
  val serverID: Long,
  val updatedAt: Long,
  val createdAt: Long,
  val appIdentifier: Long
) {
  companion object : FromJson<BaseData> {
    override fun json(jsonElement: JsonElement): BaseData {
      // jsonObject throws IllegalArgumentException when the element is not an object, for example
      // an array.
      val jo = jsonElement.jsonObject
      return BaseData(
        serverId(jo),
        updatedAt(jo),
        createdAt(jo),
        appIdentifier(jo) ?: 0L
      )
    }

    private fun serverId(jo: JsonObject): Long {
      // longOrNull parses the primitive's text, so 42 and "42" both give 42. A missing key, JSON
      // null, "abc" or 1.5 gives null and falls through to the exception.
      return jo["id"]?.jsonPrimitive?.longOrNull ?: throw SerializationException("id is required (serverId)")
    }

    private fun updatedAt(jo: JsonObject): Long {
      return jo["updated_at"]?.jsonPrimitive?.longOrNull
        ?: throw SerializationException("updated_at is required (updatedDateTime)")
    }

    private fun createdAt(jo: JsonObject): Long {
      return jo["created_at"]?.jsonPrimitive?.longOrNull
        ?: throw SerializationException("created_at is required (createdDateTime)")
    }

    /**
     * This returns a nullable value so that json can default it to 0L instead of failing.
     */
    private fun appIdentifier(jo: JsonObject): Long? {
      return jo["app_identifier"]?.jsonPrimitive?.longOrNull
    }
  }
}
