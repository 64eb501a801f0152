/*
 * Helpers over the video model that order baby categories, map category slugs to screen types,
 * find the special weekly video and clamp pregnancy weeks into range.
 */
package com.norleria.imamma.videos

import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.imamma.videos.models.business.BusinessVideos
import com.norleria.imamma.videos.mvi.models.VideosType

/**
 * The categories are sorted by categoryOrder, so the display order comes from the data and not
 * from the order of this listing.
 */
fun BusinessVideos.babyVideoCategories(): List<BusinessVideoCategory> = listOf(
    babyVideos.firstYearGrowthThemes,
    babyVideos.firstYearDevelopmentStages,
    babyVideos.firstYearHealthVisits,
    babyVideos.firstYearWeekly,
).sortedBy { it.categoryOrder }

/**
 * An unknown slug gives null, so callers must handle categories that have no type.
 */
fun BusinessVideoCategory.videosType(): VideosType? = when (slug) {
    "primo_anno_temi_crescita" -> VideosType.GrowthThemes
    "primo_anno_bilanci_salute" -> VideosType.HealthBalances
    "primo_anno_tappe_sviluppo" -> VideosType.DevelopmentStages
    "primo_anno_settimane" -> VideosType.BabyFirstYear
    "quaranta_settimane" -> VideosType.Pregnancy
    else -> null
}

/**
 * Returns the first video marked special in list order and ignores any later ones.
 */
fun BusinessVideos.getSpecial(): BusinessVideo? {
    for (video in babyVideos.firstYearWeekly.videos) {
        if (video.special) {
            return video
        }
    }
    return null
}

/**
 * Clamps the week into 4..40: 2 becomes 4, 45 becomes 40, and 20 stays 20.
 */
fun Int.coerceToPregnancyVideoWeek(): Int = if (this >= PREGNANCY_VIDEOS_WEEK_MIN) {
    if (this <= PREGNANCY_VIDEOS_WEEK_MAX) {
        this
    } else {
        PREGNANCY_VIDEOS_WEEK_MAX
    }
} else {
    PREGNANCY_VIDEOS_WEEK_MIN
}
