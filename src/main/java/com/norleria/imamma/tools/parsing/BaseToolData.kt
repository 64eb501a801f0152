/*
 * Parses a tool entry linked to a child from one JSON object. The shared server fields are read
 * first through BaseData.json. After that, children_id and date must be integers, and notes is
 * optional text. If a required field is missing, a SerializationException stops parsing before
 * anything is built. The parsed base values are then passed on to the superclass constructor.
 */
package com.norleria.imamma.tools.parsing

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class BaseToolData(
  val childrenID: Long,
  val date: Long,
  val notes: String?,
  serverID: Long, updatedAt: Long, createdAt: Long, appIdentifier: Long
) : BaseData(serverID, updatedAt, createdAt, appIdentifier) {
  companion object : FromJson<BaseToolData> {
    override fun json(jsonElement: JsonElement): BaseToolData {
      val jo = jsonElement.jsonObject

      // Because the base fields are parsed first, a missing id fails before children_id or date
      // are checked.
      val base = base(jo)
      val childrenId = childrenId(jo)
      val date = date(jo)
      val notes = notes(jo)

      return BaseToolData(
        childrenId, date, notes,
        base.serverID, base.updatedAt, base.createdAt, base.appIdentifier
      )
    }

    private fun base(jo: JsonObject): BaseData {
      return BaseData.json(jo) ?: throw SerializationException("base data is required")
    }

    private fun childrenId(jo: JsonObject): Long {
      return jo["children_id"]?.jsonPrimitive?.longOrNull
        ?: throw SerializationException("children_id is required (parentId)")
    }

    private fun date(jo: JsonObject): Long {
      return jo["date"]?.jsonPrimitive?.longOrNull
        ?: throw SerializationException("date is required (dateTime)")
    }

    private fun notes(jo: JsonObject): String? {
      // contentOrNull turns JSON null into null and gives a number such as 5 as the text "5".
      return jo["notes"]?.jsonPrimitive?.contentOrNull
    }
  }
}
