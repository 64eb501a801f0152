/*
 * Converts between AdTracking and its JSON object in both directions. Three URL and method strings
 * are required, and a string-to-string map is optional. fromJson collects each key into a local
 * variable, skips unknown keys, closes the object and only then checks that the required values
 * are present. toJson writes the same four keys in a fixed order. Ad's adapter uses this for its
 * nested tracking value.
 */
package com.norleria.ads.common.models.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<AdTracking>() {
    /**
     * The order here fixes the indexes 0 to 3 used by the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "clicks_url",
        "impressions_method",
        "impressions_url",
        "impressions_extra_values"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clicksUrl")
    /**
     * The map adapter is requested through a parameterized type with String keys and String
     * values. Its result is held as a read-only Map.
     */
    private val nullableMapOfStringStringAdapter =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, String::class.java
            ), emptySet(), "impressionsExtras"
        )
    override fun toString() = "GeneratedJsonAdapter(AdTracking)"
    override fun fromJson(reader: JsonReader): AdTracking {
        // These stay null until their key is read. A repeated key overwrites the earlier value.
        var clicksUrl: String? = null
        var impressionsMethod: String? = null
        var impressionsUrl: String? = null
        var impressionsExtras: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on any of the three string keys fails at once instead of being
                // stored.
                0 -> clicksUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clicksUrl", "clicks_url", reader)
                1 -> impressionsMethod = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("impressionsMethod", "impressions_method", reader)
                2 -> impressionsUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("impressionsUrl", "impressions_url", reader)
                // The extras map may be null or absent. When it is present, its values are read as
                // strings, for example {"k": "v"}.
                3 -> impressionsExtras = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its entire value, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed first, so a missing required key is reported only after the full
        // object has been consumed.
        reader.endObject()
        // A missing clicks_url, impressions_method or impressions_url throws missingProperty. The
        // extras pass through, whether null or not.
        return AdTracking(
            clicksUrl = clicksUrl ?: throw Util.missingProperty("clicksUrl", "clicks_url", reader),
            impressionsMethod = impressionsMethod ?: throw Util.missingProperty(
                "impressionsMethod",
                "impressions_method",
                reader
            ),
            impressionsUrl = impressionsUrl ?: throw Util.missingProperty(
                "impressionsUrl", "impressions_url",
                reader
            ),
            impressionsExtras = impressionsExtras
        )
    }

    override fun toJson(writer: JsonWriter, value: AdTracking?) {
        // A null AdTracking cannot be written by this adapter on its own.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clicks_url")
        stringAdapter.toJson(writer, value.clicksUrl)
        writer.name("impressions_method")
        stringAdapter.toJson(writer, value.impressionsMethod)
        writer.name("impressions_url")
        stringAdapter.toJson(writer, value.impressionsUrl)
        writer.name("impressions_extra_values")
        // A null extras map is handed to the map adapter as it is.
        nullableMapOfStringStringAdapter.toJson(writer, value.impressionsExtras)
        writer.endObject()
    }
}
