/*
 * Lists the video categories that StartVideoPlayback pairs with a business video.
 */
package com.norleria.imamma.videos.mvi.models

enum class VideosType {
    Pregnancy,
    BabyFirstYear,
    HealthBalances,
    DevelopmentStages,
    GrowthThemes
}
