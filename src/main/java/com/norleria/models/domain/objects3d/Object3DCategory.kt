/*
 * Id and name of the category nested in each Object3D.
 */
package com.norleria.models.domain.objects3d

import com.squareup.moshi.Json

data class Object3DCategory (
	@Json(name = "id") val id: Long,
	@Json(name = "name") val name: String
)
