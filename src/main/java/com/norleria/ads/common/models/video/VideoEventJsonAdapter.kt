/*
 * Converts VideoEvent to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * collects fields in any order into nullable locals, matched by index against options, and builds
 * the event only after the whole object is consumed. toJson writes the five keys in a fixed order.
 * Both directions share one String and one Long delegate adapter, taken from the Moshi instance at
 * construction.
 */
package com.norleria.ads.common.models.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoEvent>() {
  /**
   * Key order here fixes the indices that selectName returns, which the when branches in fromJson
   * rely on, so reordering one without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "event",
    "video_type",
    "video_id",
    "date",
    "timezone",
  )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "event")

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "videoId")

  override fun toString(): String =
    "GeneratedJsonAdapter(VideoEvent)"

  override fun fromJson(reader: JsonReader): VideoEvent {
    reader.beginObject()
    var event: String? = null
    var videoType: String? = null
    var videoId: Long? = null
    var dateMillis: Long? = null
    var timeZone: String? = null
    while (reader.hasNext()) {
      // An explicit JSON null for a known key throws at once instead of being stored, so a null
      // value and an absent key raise different errors.
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("event", "event", reader)
        1 -> videoType = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("videoType", "video_type", reader)
        2 -> videoId = longAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("videoId", "video_id", reader)
        3 -> dateMillis = longAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("dateMillis", "date", reader)
        4 -> timeZone = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("timeZone", "timezone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or it would be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key still unset once the object ends throws. When a key repeats, the last value read wins.
    return VideoEvent(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        videoType = videoType ?: throw Util.missingProperty("videoType", "video_type", reader),
        videoId = videoId ?: throw Util.missingProperty("videoId", "video_id", reader),
        dateMillis = dateMillis ?: throw Util.missingProperty("dateMillis", "date", reader),
        timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timezone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("video_type")
    stringAdapter.toJson(writer, value_.videoType)
    writer.name("video_id")
    longAdapter.toJson(writer, value_.videoId)
    writer.name("date")
    longAdapter.toJson(writer, value_.dateMillis)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }
}
