/*
 * Finds the current video for a baby or for a pregnancy week from the repository result, returning
 * null on a failed fetch, missing data or no match.
 */
package com.norleria.imamma.videos

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.videos.repository.VideosRepository
import com.norleria.imamma.tools.monthsForBabyTextsAndVideos
import com.norleria.imamma.tools.weeks

// Videos matched by the child's age in weeks if set, otherwise by age in months
suspend fun weeklyVideoOf(
    child: Child,
    videosRepository: VideosRepository,
) = videosRepository.get().let { if (it.isSuccess) it else null }?.value?.babyVideos?.firstYearWeekly?.videos
    ?.filter { video -> video.week != null || video.month != null }
    ?.firstOrNull { video ->
        if (video.week != null) {
            // A video with a week matches only by week, and month is checked only for videos
            // without one. The first match in list order is returned.
            child.weeks() == video.week
        } else {
            if (video.month != null) {
                child.monthsForBabyTextsAndVideos() == video.month
            } else {
                false
            }
        }
    }

/**
 * The week is clamped first, so week 2 finds the week-4 video and week 42 finds the week-40 one.
 */
suspend fun weeklyVideoOfPregnancy(
    week: Int,
    videosRepository: VideosRepository,
) = videosRepository.get().let { if (it.isSuccess) it else null }?.value?.pregnancyVideos?.fortyWeeksCategory?.videos
    ?.filter { video -> video.week != null}
    ?.firstOrNull { video ->
        week.coerceToPregnancyVideoWeek() == video.week
    }
