/*
 * Holds one shopping selection and its nested selection items, decoded from JSON by a
 * Moshi-generated adapter; being Serializable, it also serializes every SelectionItem in the list,
 * which fails at runtime if they are not Serializable.
 */
package com.norleria.models.domain.shopping

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only month is nullable; every other field must be present and non-null, or the generated adapter
 * throws while decoding.
 */
@JsonClass(generateAdapter = true)
data class ShoppingSelection(@Json(name = "id") val id: Long,
                             @Json(name = "title") val title: String,
                             @Json(name = "subtitle") val subtitle: String,
                             @Json(name = "description") val description: String,
                             @Json(name = "month") val month: Int?,
                             @Json(name = "image") val imageUrl: String,
                             @Json(name = "created") val createdDateSeconds: Int,
                             @Json(name = "items") val items: List<SelectionItem>) : Serializable
