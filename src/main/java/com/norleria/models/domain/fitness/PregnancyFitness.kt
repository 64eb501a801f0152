/*
 * Pregnancy plan with an optional warm-up, YouTube videos, and Quarter lists keyed by string under
 * the JSON "quarters" key. Its type is always Pregnancy.
 */
package com.norleria.models.domain.fitness

import com.norleria.models.enums.FitnessType
import com.squareup.moshi.Json

data class PregnancyFitness(
    @Json(name = "warmup") val warmUp: WarmUp?,
    @Json(name = "youtube") val youTubeVideos: List<YouTubeVideo>,
    @Json(name = "quarters") val quarters: Map<String, List<Quarter>>
) : Fitness(FitnessType.Pregnancy)
