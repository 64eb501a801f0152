/*
 * Describes a 3D object read from JSON, with a nested category and a list of resources that each
 * carry a URL, OS and size. The annotations map keys such as banner_space and thumbnail to
 * camelCase properties.
 */
package com.norleria.models.domain.objects3d

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Object3D (
	@Json(name = "id") val id: Long,
	@Json(name = "name") val name: String,
	@Json(name = "title") val title: String,
	@Json(name = "description") val description: String,
	@Json(name = "thumbnail") val thumbnailUrl: String,
	@Json(name = "banner_space") val bannerSpace: String,
	@Json(name = "order") val order: Long,
	@Json(name = "category") val category: Object3DCategory,
	@Json(name = "resources") val resources: List<Resource>
)
