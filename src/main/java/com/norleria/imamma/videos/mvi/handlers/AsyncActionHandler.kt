/*
 * Turns the LoadVideos intent into either an error event or a SetData action, which
 * StateActionHandler then applies. Before touching the repository it checks that the state holds
 * what the selected type needs. It then fetches all videos and keeps only the category matching
 * the state's VideosType.
 */
package com.norleria.imamma.videos.mvi.handlers

import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideos
import com.norleria.imamma.videos.mvi.models.IMState
import com.norleria.imamma.videos.mvi.models.Videos
import com.norleria.imamma.videos.mvi.models.VideosType
import com.norleria.imamma.videos.repository.VideosRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object AsyncActionHandler {

    @Suppress("UnusedFlow")
    fun handle(
        state: IMState,
        action: Videos.AsyncAction,
        videosRepository: VideosRepository
    ): Flow<Videos.SyncAction> =
        when (action) {
            Videos.InternalIntent.LoadVideos -> flow {
                when {
                    // Pregnancy videos need a pregnancy week. INVALID_WEEK_SELECTION ends the flow
                    // with CouldNotOpenVideoType and makes no repository call.
                    state.videosType == VideosType.Pregnancy && state.pregnancyWeek == Videos.INVALID_WEEK_SELECTION -> emit(Videos.SingleEvent.CouldNotOpenVideoType)
                    // Baby first-year videos likewise need a birth date. The other types have no
                    // such precondition.
                    state.videosType == VideosType.BabyFirstYear && state.birthDate == null -> emit(Videos.SingleEvent.CouldNotOpenVideoType)
                    else -> {
                        val either = videosRepository.get()
                        if (either.isFailure) {
                            // A failed fetch emits only the error event, so title and videos stay
                            // as they were.
                            emit(Videos.SingleEvent.CouldNotGetVideosError)
                        } else {
                            val (title, videos) = either.value.data(videosType = state.videosType)
                            emit(Videos.InternalIntent.SetData(title = title, videos = videos))
                        }
                    }
                }
            }
        }

    /**
     * Picks the title and list for one VideosType; for example, HealthBalances gives the health
     * visits category name paired with its videos. The when has no else, so adding a VideosType
     * fails to compile until it gets a branch here.
     */
    internal fun BusinessVideos.data(videosType: VideosType): Pair<String, List<BusinessVideo>> {
        val fortyWeeksCategory = pregnancyVideos.fortyWeeksCategory
        val firstYearWeekly = babyVideos.firstYearWeekly
        val firstYearHealthVisits = babyVideos.firstYearHealthVisits
        val firstYearDevelopmentStages = babyVideos.firstYearDevelopmentStages
        val firstYearGrowthThemes = babyVideos.firstYearGrowthThemes
        return when (videosType) {
            VideosType.Pregnancy -> fortyWeeksCategory.category to fortyWeeksCategory.videos
            VideosType.BabyFirstYear -> firstYearWeekly.category to firstYearWeekly.videos
            VideosType.HealthBalances -> firstYearHealthVisits.category to firstYearHealthVisits.videos
            VideosType.DevelopmentStages -> firstYearDevelopmentStages.category to firstYearDevelopmentStages.videos
            VideosType.GrowthThemes -> firstYearGrowthThemes.category to firstYearGrowthThemes.videos
        }
    }
}
