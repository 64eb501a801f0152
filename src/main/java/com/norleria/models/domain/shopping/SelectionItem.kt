/*
 * Moshi model of one shopping selection with link, title, image, price, description, category and
 * creation time in seconds. It implements Java Serializable, so the whole object can be written as
 * one value.
 */
package com.norleria.models.domain.shopping

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SelectionItem(
    @Json(name = "link") val linkUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "image") val imageUrl: String,
    @Json(name = "price") val price: Float,
    @Json(name = "description") val description: String,
    @Json(name = "category") val category: String,
    @Json(name = "created") val createdDateSeconds: Int
) : Serializable
