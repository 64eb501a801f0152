/*
 * Moshi model of one day's entry, identified by its server id, with boolean flags that fall back
 * to false when the JSON omits them, plus a LocalDate derived from the seconds field.
 */
package com.norleria.models.domain.sexualrelations

import com.norleria.commons.toLocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class SexualRelation(
    @Json(name = "day") val daySeconds: Int,
    @Json(name = "id") val serverId: Long,
    @Json(name = "protected") val condom: Boolean = false,
    @Json(name = "unprotected") val unprotected: Boolean = false,
    @Json(name = "desire") val desire: Boolean = false,
    @Json(name = "masturbation") val masturbation: Boolean = false
) {
    /**
     * Declared in the body rather than the constructor, so it stays null until set from the
     * created key.
     */
    @Json(name = "created") var createdDateSeconds: Int? = null

    // Recomputed from daySeconds on every access
    @Transient var day: LocalDate = daySeconds.toLocalDate(false)
        get() {
            field = daySeconds.toLocalDate(false)
            return field
        }
        private set

    /**
     * Transient, so it is skipped by JSON and starts false on every parsed object.
     */
    @Transient var synced: Boolean = false
}
