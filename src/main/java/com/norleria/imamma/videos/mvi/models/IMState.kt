/*
 * Holds the immutable state of a video collection screen: type, title, videos and optional timing
 * inputs.
 */
package com.norleria.imamma.videos.mvi.models

import com.norleria.imamma.videos.models.business.BusinessVideo
import kotlinx.datetime.LocalDateTime

data class IMState(
    val videosType: VideosType,
    val title: String,
    val videos: List<BusinessVideo>,
    val birthDate: LocalDateTime? = null,
    val pregnancyWeek: Int? = null
)
