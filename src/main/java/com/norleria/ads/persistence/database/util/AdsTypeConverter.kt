/*
 * Room converters that store AdEventType as its type string and string maps as JSON, using a Moshi
 * instance taken from Koin on every call.
 */
package com.norleria.ads.persistence.database.util

import androidx.room.TypeConverter
import com.norleria.ads.common.enums.AdEventType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AdsTypeConverter : KoinComponent {
    @TypeConverter
    fun eventTypeFromString(value: String): AdEventType? {
        // Unknown strings give null rather than throwing.
        return AdEventType.values()
            .firstOrNull { it.type.contentEquals(value) }
    }

    @TypeConverter
    fun eventTypeToString(value: AdEventType): String {
        return value.type
    }

    @TypeConverter
    fun mapStringStringFromString(value: String): Map<String, String>? {
        // Builds the Map<String, String> type that Moshi needs, since generics are erased at
        // runtime.
        val type = Types.newParameterizedType(
            Map::class.java, String::class.java,
            String::class.java)

        val adapter: JsonAdapter<Map<String, String>> = get<Moshi>().adapter(type)

        // Malformed JSON makes Moshi throw here instead of returning null.
        return adapter.fromJson(value)
    }

    @TypeConverter
    fun stringToMapStringString(value: Map<String, String>?): String {
        val type = Types.newParameterizedType(
            Map::class.java, String::class.java,
            String::class.java)

        val adapter: JsonAdapter<Map<String, String>> = get<Moshi>().adapter(type)

        return adapter.toJson(value)
    }
}
