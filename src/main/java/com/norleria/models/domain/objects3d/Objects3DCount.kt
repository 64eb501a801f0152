/*
 * Holds one JSON count; as a plain class, instances compare by identity.
 */
package com.norleria.models.domain.objects3d

import com.squareup.moshi.Json

class Objects3DCount(
	@Json(name = "count") val count: Int
)
