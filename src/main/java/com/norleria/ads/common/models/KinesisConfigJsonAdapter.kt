/*
 * Converts KinesisConfig to and from JSON by hand with Moshi's streaming reader and writer.
 * Reading walks the object once, matches each key against a fixed option list, collects the three
 * strings, and builds the object only after the closing brace. Writing emits the same three keys
 * in a fixed order.
 */
package com.norleria.ads.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KinesisConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KinesisConfig>() {
    /**
     * Indexes 0, 1 and 2 in this list are the branch numbers selectName returns below, so the two
     * must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AppName", "Region", "StreamName")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appName")

    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("KinesisConfig").append(')').toString()

    override fun fromJson(reader: JsonReader): KinesisConfig {
        reader.beginObject()
        var appName: String? = null
        var region: String? = null
        var streamName: String? = null
        while (reader.hasNext()) {
            // A JSON null for any known key throws at once, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 ->
                    appName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "appName", "AppName",
                            reader,
                        )
                1 ->
                    region =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "region", "Region",
                            reader,
                        )
                2 ->
                    streamName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "streamName", "StreamName",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, so {"AppName":"a","Region":"b"} fails
        // on streamName.
        return KinesisConfig(
            appName = appName ?: throw Util.missingProperty("appName", "AppName", reader),
            region = region ?: throw Util.missingProperty("region", "Region", reader),
            streamName = streamName ?: throw Util.missingProperty("streamName", "StreamName", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KinesisConfig?,
    ) {
        // Null is refused here, so writing a nullable value needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AppName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("Region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("StreamName")
        stringAdapter.toJson(writer, value_.streamName)
        writer.endObject()
    }
}
