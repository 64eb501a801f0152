/*
 * Converts OldWeekWorkout to and from a JSON object, using keys spelled exactly like the
 * properties. Reading matches each key against a prebuilt options table and passes its value to a
 * LocalDate, String or Int adapter taken from the supplied Moshi. The object is built only after
 * the closing brace, once every field has been seen. Writing always emits all six keys. A JSON
 * null in any field is an error, and so is a missing key.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

class OldWeekWorkoutJsonAdapter(moshi: Moshi) : JsonAdapter<OldWeekWorkout>() {
    /**
     * selectName returns an index into this list, so the when branches 0 to 5 in fromJson must
     * follow this exact name order.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("dateStart", "dateEnd", "pregnantDate", "typeWorkout", "numberWorkoutCompleted", "averageTime")

    /**
     * All three date fields share this single LocalDate adapter. The final argument only names a
     * property for use in error messages.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "dateStart")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "typeWorkout")
    /**
     * The Int adapter yields a nullable boxed value, so a JSON null reaches the elvis and throws
     * unexpectedNull instead of becoming zero.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numberWorkoutCompleted")

    override fun toString(): String = "GeneratedJsonAdapter(OldWeekWorkout)"

    override fun fromJson(reader: JsonReader): OldWeekWorkout {
        reader.beginObject()
        var dateStart: LocalDate? = null
        var dateEnd: LocalDate? = null
        var pregnantDate: LocalDate? = null
        var typeWorkout: String? = null
        var numberWorkoutCompleted: Int? = null
        var averageTime: String? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and keys not
        // in options return -1 and are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateStart = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateStart", "dateStart", reader)
                1 -> dateEnd = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateEnd", "dateEnd", reader)
                2 -> pregnantDate =
                        localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pregnantDate",
                                "pregnantDate", reader)
                3 -> typeWorkout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "typeWorkout", "typeWorkout", reader)
                4 -> numberWorkoutCompleted =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberWorkoutCompleted",
                                "numberWorkoutCompleted", reader)
                5 -> averageTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "averageTime", "averageTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is required. For example, JSON that carries the other five keys but lacks
        // averageTime still throws missingProperty.
        return OldWeekWorkout(
                dateStart = dateStart ?: throw Util.missingProperty("dateStart", "dateStart", reader),
                dateEnd = dateEnd ?: throw Util.missingProperty("dateEnd", "dateEnd", reader),
                pregnantDate = pregnantDate ?: throw Util.missingProperty("pregnantDate",
                        "pregnantDate", reader),
                typeWorkout = typeWorkout ?: throw Util.missingProperty("typeWorkout", "typeWorkout",
                        reader),
                numberWorkoutCompleted = numberWorkoutCompleted ?: throw
                Util.missingProperty("numberWorkoutCompleted", "numberWorkoutCompleted", reader),
                averageTime = averageTime ?: throw Util.missingProperty("averageTime", "averageTime",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OldWeekWorkout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, but fromJson accepts them in any order, so the two
        // need not match.
        writer.beginObject()
        writer.name("dateStart")
        localDateAdapter.toJson(writer, value_.dateStart)
        writer.name("dateEnd")
        localDateAdapter.toJson(writer, value_.dateEnd)
        writer.name("pregnantDate")
        localDateAdapter.toJson(writer, value_.pregnantDate)
        writer.name("typeWorkout")
        // typeWorkout and averageTime both go through the one shared String adapter.
        stringAdapter.toJson(writer, value_.typeWorkout)
        writer.name("numberWorkoutCompleted")
        intAdapter.toJson(writer, value_.numberWorkoutCompleted)
        writer.name("averageTime")
        stringAdapter.toJson(writer, value_.averageTime)
        writer.endObject()
    }
}
