/*
 * Holds one recorded kick, mapped to JSON by a Moshi-generated adapter: the server id, a day and a
 * date kept as seconds, and a link to a pregnancy. The fields marked @Transient stay out of the
 * JSON and hold only local sync state. The date, dateTime and day getters rebuild their values
 * from the stored seconds on each read. The first two pass applyOffset true, and day passes false.
 */
package com.norleria.models.domain.pregnancy

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Kick(
    @Transient val localId: Long = 0,

    @Json(name = "id")
    var serverId: Long,

    @Json(name = "day")
    val daySeconds: Int,

    @Json(name = "date")
    val dateSeconds: Int
) {

    @Transient
    var synced: Boolean = false

    /**
     * The local link to the pregnancy is not serialized, and it stays null until something assigns
     * it.
     */
    @Transient
    var pregnancyLocalId: Long? = null

    /**
     * This is the serialized parent link, written as pregnancy_id, and it may be null.
     */
    @Json(name = "pregnancy_id")
    var pregnancyServerId: Long? = null

    // Recomputed from the stored seconds on every read
    @Transient
    var date: LocalDate = dateSeconds.toLocalDate(true)
        get() {
            // Each read overwrites the backing field, so the initializer's value only serves until
            // the first access.
            field = dateSeconds.toLocalDate(true)
            return field
        }
        /**
         * The private setter keeps callers from storing a date that disagrees with dateSeconds.
         */
        private set

    @Transient
    var dateTime: LocalDateTime = dateSeconds.toLocalDateTime(true)
        get() {
            field = dateSeconds.toLocalDateTime(true)
            return field
        }
        private set

    @Transient
    var day: LocalDate = daySeconds.toLocalDate(false)
        get() {
            // day skips the offset, unlike date and dateTime, so the two may resolve to different
            // calendar days.
            field = daySeconds.toLocalDate(false)
            return field
        }
        private set
}
