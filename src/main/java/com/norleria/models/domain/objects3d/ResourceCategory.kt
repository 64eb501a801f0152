/*
 * Id and name of the category attached to each Resource.
 */
package com.norleria.models.domain.objects3d

import com.squareup.moshi.Json

data class ResourceCategory (
	@Json(name = "id") val id: Long,
	@Json(name = "name") val name: String
)
