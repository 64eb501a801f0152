/*
 * Moshi model of one hydration entry with server id, quantity, and day and creation times in
 * seconds; the local id and synced flag stay out of JSON.
 */
package com.norleria.models.domain.hydration

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Hydration(

    @Transient
    val localId: Long = 0,
    @Json(name = "id")
    val serverId: Long = 0,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "day")
    val daySeconds: Int,
    @Json(name = "created")
    val createdDateSeconds: Int

) {
    /**
     * Declared outside the constructor, so decoded entries always start unsynced.
     */
    @Transient
    var synced: Boolean = false

    @Transient
    private var dateValue: LocalDate = daySeconds.toLocalDate(true)

    @Transient
    private var dateTimeValue: LocalDateTime = daySeconds.toLocalDateTime(true)

    /**
     * Rebuilds the date from daySeconds on every call and refreshes the cached field; getDateTime
     * works the same way.
     */
    fun getDate(): LocalDate {
        this.dateValue = daySeconds.toLocalDate(true)
        return dateValue
    }

    fun getDateTime(): LocalDateTime {
        this.dateTimeValue = daySeconds.toLocalDateTime(true)
        return dateTimeValue
    }
}
