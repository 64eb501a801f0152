/*
 * Converts AdEvent objects to and from JSON objects with snake_case keys using Moshi. Reading
 * matches each key against a fixed option table, fills local variables, then builds the object
 * either through the primary constructor or through a cached reflective default-argument
 * constructor, depending on a bit mask of which defaultable fields appeared. Writing emits the
 * same ten keys in the same order. The tracking parameters of AdEvent are never read or written,
 * so they always come from constructor defaults.
 */
package com.norleria.ads.common.models.ad

import com.norleria.ads.common.enums.AdEventType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdEvent>() {

    /**
     * Key order defines the indices selectName returns below, so inserting or reordering a name
     * requires renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "id", "ad_id", "event", "data", "timezone",
        "space_id", "space_name", "ad_name",
        "campaign_name", "type_name"
    )

    /**
     * Shared by id, ad_id, data and space_id, and a JSON null in any of them makes the caller
     * throw instead of storing null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")
    private val adEventTypeAdapter: JsonAdapter<AdEventType> =
        moshi.adapter(AdEventType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timeZoneId")
    /**
     * This is the only adapter whose result is allowed to be null, and it serves ad_name,
     * campaign_name and type_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adName")

    /**
     * This is filled lazily with the synthetic default-argument constructor, so the reflective
     * lookup normally happens once per adapter, and it is volatile so other threads see the cached
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<AdEvent>? = null

    override fun toString() = "GeneratedJsonAdapter(AdEvent)"

    override fun fromJson(reader: JsonReader): AdEvent {
        var id: Long? = null
        var adId: Long? = null
        var type: AdEventType? = null
        // Placeholder only: if data is absent, bit 3 stays set and the constructor replaces this
        // zero with its own default.
        var dateTimeMillis: Long = 0L
        var timeZoneId: String? = null
        var spaceId: Long? = null
        var spaceName: String? = null
        var adName: String? = null
        var campaignName: String? = null
        var typeName: String? = null
        // Сброшенный бит — параметр прочитан, установленный — берётся значение по умолчанию
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> adId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adId", "ad_id", reader)
                2 -> type = adEventTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "event", reader)
                3 -> {
                    dateTimeMillis = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateTimeMillis", "data", reader)
                    // Bit 3 matches dateTimeMillis, the fourth constructor parameter, as bit 4
                    // below matches timeZoneId, the fifth.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    timeZoneId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeZoneId", "timezone", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> spaceId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spaceId", "space_id", reader)
                6 -> spaceName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spaceName", "space_name", reader)
                7 -> adName = nullableStringAdapter.fromJson(reader)
                8 -> campaignName = nullableStringAdapter.fromJson(reader)
                9 -> typeName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Все параметры со значениями по умолчанию прочитаны
        if (mask0 == -25) {
            // -1 with bits 3 and 4 cleared is -1 - 8 - 16 = -25, so both defaultable fields were
            // read and the primary constructor is enough; the cast of timeZoneId holds because bit
            // 4 is cleared only after a non-null read.
            return AdEvent(
                id ?: throw Util.missingProperty("id", "id", reader),
                adId ?: throw Util.missingProperty("adId", "ad_id", reader),
                type ?: throw Util.missingProperty("type", "event", reader),
                dateTimeMillis,
                timeZoneId as String,
                spaceId ?: throw Util.missingProperty("spaceId", "space_id", reader),
                spaceName ?: throw Util.missingProperty("spaceName", "space_name", reader),
                adName,
                campaignName,
                typeName
            )
        }

        // Синтетический конструктор с маской подставляет значения по умолчанию
        val localConstructor = this.constructorRef ?: AdEvent::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, AdEventType::class.java,
            Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            AdTracking::class.java, AdEventTracking::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Bits still set make the constructor ignore the passed 0 or null and use defaults; for
        // example, data present without timezone leaves mask -9. The tracking nulls are replaced
        // the same way, since their bits are never cleared, and the last null fills the marker
        // slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            adId ?: throw Util.missingProperty("adId", "ad_id", reader),
            type ?: throw Util.missingProperty("type", "event", reader),
            dateTimeMillis,
            timeZoneId,
            spaceId ?: throw Util.missingProperty("spaceId", "space_id", reader),
            spaceName ?: throw Util.missingProperty("spaceName", "space_name", reader),
            adName,
            campaignName,
            typeName,
            null,
            null,
            mask0,
            null
        )
    }

    /**
     * The tracking fields are never written, so a write followed by a read returns them at their
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value_: AdEvent?) {
        if (value_ == null) {
            // This adapter rejects null objects, so callers that need to write null must use the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value_.id)
        writer.name("ad_id"); longAdapter.toJson(writer, value_.adId)
        writer.name("event"); adEventTypeAdapter.toJson(writer, value_.type)
        writer.name("data"); longAdapter.toJson(writer, value_.dateTimeMillis)
        writer.name("timezone"); stringAdapter.toJson(writer, value_.timeZoneId)
        writer.name("space_id"); longAdapter.toJson(writer, value_.spaceId)
        writer.name("space_name"); stringAdapter.toJson(writer, value_.spaceName)
        writer.name("ad_name"); nullableStringAdapter.toJson(writer, value_.adName)
        writer.name("campaign_name"); nullableStringAdapter.toJson(writer, value_.campaignName)
        writer.name("type_name"); nullableStringAdapter.toJson(writer, value_.typeName)
        writer.endObject()
    }
}
