/*
 * One resource of an Object3D, made of a URL, OS, size and category. Its properties are var, so
 * they can change after parsing.
 */
package com.norleria.models.domain.objects3d

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource (
	@Json(name = "url") var url: String,
	@Json(name = "os") var os: String,
	@Json(name = "size") var size: Long,
	@Json(name = "category") var category: ResourceCategory
)
