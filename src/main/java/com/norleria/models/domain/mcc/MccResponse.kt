/*
 * Moshi model of a user-check reply; every field is nullable, so missing keys decode as null.
 */
package com.norleria.models.domain.mcc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MccResponse(
    @Json(name = "idUtente")
    val userId: String?,
    @Json(name = "UtenteUID")
    val userUid: String?,
    @Json(name = "valid")
    val valid: Boolean?
)
