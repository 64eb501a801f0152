package com.norleria.business.actions.fitness

import com.norleria.models.domain.fitness.Quarter
import com.norleria.models.domain.fitness.YouTubeVideo

/**
 * Declares fitness actions, three of which carry data: an ad click URL, a Quarter and a
 * YouTubeVideo. The rest, deleteCache among them, take no arguments.
 */
interface FitnessActions {
    fun ad(clickUrl: String)
    fun quarter(quarter: Quarter)
    fun otherWorkouts()
    fun teacher()
    fun youTube(youTubeVideo: YouTubeVideo)
    fun deleteCache()
}
