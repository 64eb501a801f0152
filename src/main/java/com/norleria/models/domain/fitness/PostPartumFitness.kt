/*
 * Post-partum plan with an optional warm-up, YouTube videos, and Quarter lists keyed by string
 * under the JSON "levels" key. Its type is always PostPartum.
 */
package com.norleria.models.domain.fitness

import com.norleria.models.enums.FitnessType
import com.squareup.moshi.Json

data class PostPartumFitness(
    @Json(name = "warmup") val warmUp: WarmUp?,
    @Json(name = "youtube") val youTubeVideos: List<YouTubeVideo>,
    @Json(name = "levels") val levels: Map<String, List<Quarter>>
) : Fitness(FitnessType.PostPartum)
