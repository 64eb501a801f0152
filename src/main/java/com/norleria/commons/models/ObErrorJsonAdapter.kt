/*
 * Reads and writes ObError as a JSON object with error_code and error_message fields. Field names
 * are matched by index through a shared Options table, and string values go through a Moshi String
 * adapter. error_code is required on read, error_message is optional on read, and both are always
 * written.
 */
package com.norleria.commons.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ObErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ObError>() {
    /**
     * selectName returns the index in this list: 0 for error_code, 1 for error_message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error_code",
        "error_message"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "code")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("ObError").append(')')
    }

    override fun fromJson(reader: JsonReader): ObError {
        // Both start as null so that an absent field can be told apart from one that is present.
        var code: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null in either field throws instead of being stored.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "error_code",
                    reader
                )

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "error_message",
                    reader
                )
            }
        }
        reader.endObject()
        // If error_code never appeared, missingProperty throws. An absent error_message keeps the
        // constructor's default of an empty string.
        return ObError(
            code ?: throw Util.missingProperty("code", "error_code", reader)
        ).apply {
            this.message = message ?: this.message
        }
    }

    override fun toJson(writer: JsonWriter, value_: ObError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_code")
        // The message is written even when it is empty, so output always carries both fields.
        stringAdapter.toJson(writer, value_.code)
        writer.name("error_message")
        stringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }

}
