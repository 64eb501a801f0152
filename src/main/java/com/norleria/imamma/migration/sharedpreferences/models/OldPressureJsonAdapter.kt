/*
 * Converts OldPressure to and from a JSON object with string fields date, min and max through
 * Moshi. Reading matches names against a fixed options table and fills local slots, building the
 * object only after the closing brace, so input field order does not matter. Writing emits the
 * three fields in one fixed order.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OldPressureJsonAdapter(moshi: Moshi) : JsonAdapter<OldPressure>() {

    /**
     * The order here sets the branch numbers in fromJson: date is 0, min 1, max 2.
     */
    private val options = JsonReader.Options.of("date", "min", "max")

    /**
     * One String adapter is reused for all three fields.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): OldPressure {
        var date: String? = null
        var min: String? = null
        var max: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known field throws at once instead of leaving its slot
                // empty.
                0 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> min = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("min", "min", reader)
                2 -> max = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("max", "max", reader)
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // An absent field leaves its slot null, which the constructor call below turns into a
        // missing-property error; a repeated name keeps its last value.
        reader.endObject()
        return OldPressure(
            date ?: throw Util.missingProperty("date", "date", reader),
            min ?: throw Util.missingProperty("min", "min", reader),
            max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OldPressure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("min")
        stringAdapter.toJson(writer, value_.min)
        writer.name("max")
        stringAdapter.toJson(writer, value_.max)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OldPressure)"
}
