/*
 * Holds one string per picture size, read from JSON keys named 300, 100, 50 and 30.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every size is nullable, so an absent key leaves that size null.
 */
@JsonClass(generateAdapter = true)
data class ProfilePictures (
    @Json(name = "300") val picture300 : String?,
    @Json(name = "100") val picture100 : String?,
    @Json(name = "50") val picture50 : String?,
    @Json(name = "30") val picture30 : String?,
)
