/*
 * Models one weight entry exchanged with the server as JSON, plus local bookkeeping. Moshi skips
 * every @Transient property, so the local id, sync flag and local pregnancy id stay on the device
 * and need defaults. The date properties are derived from dateSeconds.
 */
package com.norleria.models.domain.weight

import com.norleria.commons.toLocalDate
import com.norleria.commons.toLocalDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Weight(
    @Transient
    val localId : Long = 0,
    @Json(name="id")
    var serverId : Long,
    @Json(name="weight")
    val value : Float,
    @Json(name="date")
    val dateSeconds : Int
)
{

    @Transient
    var synced = false

    @Transient
    var pregnancyLocalId : Long? = null

    /**
     * Unlike pregnancyLocalId, this is read from and written to JSON as pregnancy_id. It stays
     * null when the JSON has no such key.
     */
    @Json(name="pregnancy_id")
    var pregnancyServerId : Long? = null

    // Recomputed from dateSeconds on every read
    @Transient
    var date : LocalDate = dateSeconds.toLocalDate(true)
        get() {
            field = dateSeconds.toLocalDate(true)
            return field
        }
        /**
         * The private setter stops callers from storing a date that disagrees with dateSeconds;
         * the backing field is only overwritten by the getter.
         */
        private set

    // Recomputed from dateSeconds on every read
    @Transient
    var dateTime : LocalDateTime = dateSeconds.toLocalDateTime(true)
        get() {
            field = dateSeconds.toLocalDateTime(true)
            return field
        }
        private set
}
