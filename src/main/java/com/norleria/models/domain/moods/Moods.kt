/*
 * Moshi model of one day's selected mood ids, plus a local synced flag kept out of JSON.
 */
package com.norleria.models.domain.moods

import com.norleria.commons.toLocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class Moods(

    @Json(name = "day")
    val daySeconds: Int,
    @Json(name = "id")
    val serverId: Long = 0,
    @Json(name = "moods")
    val moods: List<Long>

) {
    /**
     * Starts null and stays null when the JSON lacks "created".
     */
    @Json(name = "created")
    var createdDateSeconds: Int? = null

    @Transient
    var synced: Boolean = false

    @Transient
    private var dayValue: LocalDate = daySeconds.toLocalDate(false)

    /**
     * Recomputes the date from daySeconds on every call, refreshing dayValue.
     */
    fun getDay(): LocalDate {
        this.dayValue = daySeconds.toLocalDate(false)
        return dayValue
    }
}
