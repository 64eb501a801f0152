/*
 * Carries one version number per cached content set, decoded by a Moshi-generated adapter from the
 * JSON keys shown.
 */
package com.norleria.models.domain.versioning

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The last three fields default to 0f, so the generated adapter can still build an instance when
 * the JSON lacks those keys. Every other field is required, and decoding fails when it is missing.
 */
@JsonClass(generateAdapter = true)
data class CacheVersioning(
    @Json(name = "moods_list") val availableMoodsVersion: Float,
    @Json(name = "fetus_sizes") val fetusSizesVersion: Float,
    @Json(name = "week_texts") val pregnancyWeekTextsVersion: Float,
    @Json(name = "month_texts") val pregnancyMonthTextsVersion: Float,
    @Json(name = "fertility_texts") val fertilityTextsVersion: Float,
    @Json(name = "info_texts") val infoTextsVersion: Float,
    @Json(name = "names_list") val namesListVersion: Float,
    @Json(name = "shopping_externals") val shoppingExternals: Float,
    @Json(name = "chat_stickers") val chatStickers: Float,
    @Json(name = "exams_list") val availableExamsVersion: Float,
    @Json(name = "suitcase") val suitcasePresetsVersion: Float,
    @Json(name = "fitness") val fitnessVersion: Float,
    @Json(name = "privacy_policy") val privacyPolicyVersion: Float = 0f,
    @Json(name = "baby_texts") val babyTextsVersion: Float = 0f,
    @Json(name = "info_videos") val babyVideosVersion: Float = 0f
)
