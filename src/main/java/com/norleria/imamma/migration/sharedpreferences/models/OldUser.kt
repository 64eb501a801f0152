/*
 * Describes a user record decoded from JSON, mapping the JSON keys (mostly Italian) to
 * English-named Kotlin properties; properties without an @Json annotation use their own name as
 * the key.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Moshi codegen builds the adapter for this class. Every property is non-null and has no default,
 * so a missing or null key makes parsing fail. The ZonedDateTime and LocalDate fields need
 * adapters registered on the Moshi instance, since Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class OldUser(
    val id: Long,
    @Json(name = "nome") val name: String,
    @Json(name = "cognome") val surname: String,
    @Json(name = "via") val address: String,
    @Json(name = "civico") val streetNumber: String,
    @Json(name = "cap") val postalCode: String,
    val nickname: String,
    val email: String,
    @Json(name = "provincia") val province: String,
    @Json(name = "comune") val city: String,
    @Json(name = "stato") val state: String,
    @Json(name = "cellulare") val smartphoneNumber: String,
    val selectedPhoto: String,
    @Json(name = "gravidanza") val isPregnant: Boolean,
    @Json(name = "dataPresuntaParto") val estimatedChildbirthDate: ZonedDateTime,
    @Json(name = "cani") val hasDogs: Boolean,
    @Json(name = "gatti") val hasCat: Boolean,
    @Json(name = "accettoInformativa") val isInformativeAccepted: Boolean,
    @Json(name = "accettoPromozionale") val isPromotionalAccepted: Boolean,
    @Json(name = "accettoDatiNavigazione") val isNavigationDataAccepted: Boolean,
    val avatarBase64: String,
    val avatar50URL: String,
    val avatar100URL: String,
    val avatar300URL: String,
    val canChat: Boolean,
    val confirmationSMSSentAt: String,
    val confirmedSMSAt: String,
    val isUserConfirmed: Boolean,
    val numberOfChilds: Int,
    val firstChildBornDate: LocalDate,
    val secondChildBornDate: LocalDate,
    val thirdChildBornDate: LocalDate,
    @Json(name = "professione") val occupation: String,
    @Json(name = "ilTuoCompleanno")  val birthday: LocalDate
)
