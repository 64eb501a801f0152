/*
 * Converts column values between Kotlin types and stored strings for SQLDelight: a string map is
 * flattened to delimited text, and the ad event enum is stored as its type string.
 */
package com.norleria.carosello.ads.database.adapters

import com.norleria.carosello.ads.database.enums.DatabaseAdEventType
import com.squareup.sqldelight.ColumnAdapter

// Stored as "key|value" pairs joined by ';'
internal val mapOfStringStringAdapter = object : ColumnAdapter<Map<String, String>, String> {
    override fun decode(databaseValue: String): Map<String, String> {
        // Blank segments are skipped, so an empty string decodes to an empty map. A pair without
        // '|' makes it[1] throw, a third '|' part is dropped, and for duplicate keys the last one
        // wins.
        return databaseValue.split(';').filter { it.isNotBlank() }
            .map { it.split('|') }
            .associate { it[0] to it[1] }
    }

    override fun encode(value: Map<String, String>): String {
        var encoded = ""
        value.entries.forEachIndexed { index, entry ->
            encoded += "${entry.key}|${entry.value}"

            // The separator goes only between entries, so {a=1, b=2} encodes to a|1;b|2. Keys and
            // values must not contain ';' or '|' if they are to decode back unchanged.
            if (index < value.size - 1) {
                encoded += ";"
            }
        }

        return encoded
    }
}

internal val adEventTypeAdapter = object : ColumnAdapter<DatabaseAdEventType, String> {
    // Throws NoSuchElementException when no enum entry has a matching type string.
    override fun decode(databaseValue: String): DatabaseAdEventType =
        DatabaseAdEventType.values().first { it.type == databaseValue }

    override fun encode(value: DatabaseAdEventType): String = value.type
}
