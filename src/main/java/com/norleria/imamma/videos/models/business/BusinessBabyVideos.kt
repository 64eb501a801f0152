/*
 * Holds the four first-year baby video categories: health visits, weekly, development stages and
 * growth themes.
 */
package com.norleria.imamma.videos.models.business

data class BusinessBabyVideos(
    val firstYearHealthVisits: BusinessVideoCategory,
    val firstYearWeekly: BusinessVideoCategory,
    val firstYearDevelopmentStages: BusinessVideoCategory,
    val firstYearGrowthThemes: BusinessVideoCategory
)
