/*
 * Holds one pregnancy as exchanged with the server through Moshi, with its dates stored as seconds
 * and its end state, child names and enum fields. The synced, added and edited flags are
 * @Transient, so they never reach the JSON and track only local change state. Each date getter
 * rebuilds its LocalDate from the matching seconds field on every read, with applyOffset false. A
 * null seconds value gives a null date. getAllNames builds a display string from whichever child
 * names are non-blank.
 */
package com.norleria.models.domain.pregnancy

import com.norleria.commons.toLocalDate
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class Pregnancy(
    @Transient val localId: Long = 0,

    @Json(name = "id")
    var serverId: Long,

    @Json(name = "ended")
    var ended: Boolean?,

    @Json(name = "start_date")
    val startDateSeconds: Int,

    @Json(name = "ended_date")
    var endDateSeconds: Int?,

    @Json(name = "ridatazione_ecografica")
    val ecographyRedatingDays: Int?,

    @Json(name = "assumed_delivery_date")
    val assumedDeliveryDateSeconds: Int?,

    @Json(name = "fixed_delivery_date")
    val fixedDeliveryDateSeconds: Int?,

    @Json(name = "name_first_child")
    val nameFirstChild: String?,

    @Json(name = "name_second_child")
    val nameSecondChild: String?,

    @Json(name = "date_type")
    val startDateType: PregnancyDateType,

    @Json(name = "type")
    val pregnancyType: PregnancyType?,

    @Json(name = "genre")
    val childGenre: ChildGenre?,

    @Json(name = "ended_reason")
    var endReason: PregnancyEndReason?
) {
    @Transient
    var synced: Boolean = false

    @Transient
    var added: Boolean = false

    @Transient
    var edited: Boolean = false

    // Date properties are recomputed from the stored seconds on every read
    @Transient
    var assumedDeliveryDate: LocalDate? = null
        get() {
            // If assumedDeliveryDateSeconds is null, this getter returns null, and a cached value
            // is not kept.
            field = assumedDeliveryDateSeconds?.let { it.toLocalDate(false) }
            return field
        }

    @Transient
    var fixedDeliveryDate: LocalDate? = null
        get() {
            field = fixedDeliveryDateSeconds?.let { it.toLocalDate(false) }
            return field
        }

    @Transient
    var startDate: LocalDate = startDateSeconds.toLocalDate(false)
        get() {
            field = startDateSeconds.toLocalDate(false)
            return field
        }

    @Transient
    var endDate: LocalDate? = null
        get() {
            // This getter returns null while endDateSeconds is null, whatever ended holds.
            field = endDateSeconds?.let { it.toLocalDate(false) }
            return field
        }

    /**
     * With "Anna", "Luca" and the default separator, the result is "Anna e Luca", because the
     * template adds a space on each side of the separator.
     */
    fun getAllNames(separator: String = "e"): String {
        // Null and whitespace-only names count as absent. If only one name is present it comes
        // back alone, and if neither is present the result is "".
        return if (!nameFirstChild.isNullOrBlank() && !nameSecondChild.isNullOrBlank()) {
            "$nameFirstChild $separator $nameSecondChild"
        } else if (!nameFirstChild.isNullOrBlank()) {
            // Both names are vals, so after the isNullOrBlank check they smart-cast to a non-null
            // String here.
            nameFirstChild
        } else if (!nameSecondChild.isNullOrBlank()) {
            nameSecondChild
        } else {
            ""
        }
    }
}
