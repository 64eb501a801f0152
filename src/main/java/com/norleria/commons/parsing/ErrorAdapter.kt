/*
 * Moshi adapter that reads an error object and resolves it to a registered ObError subclass by its
 * code. Subclasses are registered through addSubclass before parsing. fromJson then instantiates
 * each one in registration order with its primary constructor and no arguments, and returns the
 * first whose code equals the parsed error_code, or null if none does.
 */
package com.norleria.commons.parsing

import com.norleria.commons.models.ObError
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

class ErrorAdapter {
    private val subclasses = mutableListOf<KClass<*>>()
    private val options = JsonReader.Options.of(
        "error_code",
        "error_message"
    )

    @FromJson
    fun fromJson(reader: JsonReader): ObError? {
        var code = ""
        var message = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = reader.nextString()
                1 -> message = reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Returns a new instance of the first registered subclass whose code matches.
        return subclasses.firstNotNullOfOrNull {
            // A new instance is built for every candidate on each parse, so returned errors are
            // never shared.
            val error = it.primaryConstructor?.call()
            if (error is ObError && error.code == code) {
                error.apply { this.message = message }
            } else null
        }
    }

    /**
     * Returns this so that registrations can be chained.
     */
    fun <T : ObError> addSubclass(errorClass: KClass<T>): ErrorAdapter {
        subclasses.add(errorClass)
        return this
    }
}
