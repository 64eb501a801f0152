/*
 * Holds a weight percentile value paired with an image string.
 */
package com.norleria.imamma.percentiles.models.business

import com.norleria.core.serialization.IMSerializable

data class WeightPercentile(
    val percentile: Float,
    val image: String,
) : IMSerializable
