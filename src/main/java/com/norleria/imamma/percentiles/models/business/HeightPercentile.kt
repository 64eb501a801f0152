/*
 * Holds a height percentile value paired with an image string.
 */
package com.norleria.imamma.percentiles.models.business

import com.norleria.core.serialization.IMSerializable

data class HeightPercentile(
    val percentile: Float,
    val image: String,
) : IMSerializable
