/*
 * Converts the video screen state into display elements. IMState.toModel passes the video list,
 * type and timing inputs to List.toModel. That function sends pregnancy and first-year collections
 * through timed and the other collections through notTimed, and each names its ad slots with a
 * space name. pregnancyWeek and birthDate derive the timing inputs from the fertility state and
 * the app mode.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.videos.mvi.models

import com.norleria.core.currentMonthsForBabyTextsAndVideos
import com.norleria.core.currentWeek
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.mvi.models.Videos.VideoModel
import com.norleria.imamma.videos.mvi.models.Videos.VideosElement
import com.norleria.imamma.videos.mvi.models.Videos.VideosElement.AllVideos
import com.norleria.imamma.videos.mvi.models.Videos.VideosElement.HeaderVideos
import com.norleria.imamma.videos.mvi.models.Videos.VideosElement.NextVideos
import kotlinx.datetime.LocalDateTime

/**
 * loading comes from the raw video list, not from the elements, which timed can leave empty even when
 * videos exist.
 */
internal fun IMState.toModel() = Videos.Model(
    title = title,
    videos = videos.toModel(
        videosType = videosType,
        birthDate = birthDate,
        pregnancyWeek = pregnancyWeek
    ),
    loading = videos.isEmpty()
)

fun List<BusinessVideo>.toModel(
    birthDate: LocalDateTime?,
    pregnancyWeek: Int?,
    videosType: VideosType
): List<VideosElement> = when {
    // An empty list yields no elements, so timed and notTimed never receive empty input from here.
    isEmpty() -> emptyList()
    else -> when (videosType) {
        // Only the week is matched here, because with currentMonth null the month tests in timed
        // never succeed.
        VideosType.Pregnancy -> timed(pregnancyWeek, null, "raccolta_video_pregnancy")
        // A null birth date leaves both values null, which disables both the current match and the
        // upcoming section.
        VideosType.BabyFirstYear -> timed(
            currentWeek = birthDate?.currentWeek(),
            currentMonth = birthDate?.currentMonthsForBabyTextsAndVideos(),
            "raccolta_video_primo_anno_bambino"
        )
        VideosType.HealthBalances -> notTimed("raccolta_video_bilanci_salute")
        VideosType.DevelopmentStages -> notTimed("raccolta_video_tappe_sviluppo")
        VideosType.GrowthThemes -> notTimed("raccolta_video_temi_crescita")
    }
}

fun BusinessVideo.toModel() = Videos.VideoModel.Video(
    image = thumb,
    label = label,
    title = title,
    description = description,
    videoUrl = urlMobile
)

// Splits the videos into the one matching the current week/month (with an ad), the upcoming ones and all timed ones
fun List<BusinessVideo>.timed(
    currentWeek: Int?,
    currentMonth: Int?,
    spaceName: String
): List<VideosElement> {
    // Only the first match is used, even if several videos share the current week or month.
    val actual = firstOrNull { (it.week != null && currentWeek == it.week) || (it.month != null && currentMonth == it.month) }?.toModel()
    // A null current value disables its side of the test. With pregnancyWeek at -1, every video
    // with a non-negative week counts as upcoming.
    val next = filter { (it.week != null && currentWeek != null && it.week!! > currentWeek) || (it.month != null && currentMonth != null && it.month!! > currentMonth) }.map { it.toModel() }
    // Example: currentWeek 12 and weeks 10, 12 and 14 give actual 12, next [14] and this list [10,
    // 12, 14].
    val past = filter { it.week != null || it.month != null }.map { it.toModel() }
    val timed = mutableListOf<VideosElement>()
    if (actual != null) timed.add(HeaderVideos(listOf(actual, VideoModel.Advertising(spaceName, 1))))
    if (next.isNotEmpty()) timed.add(NextVideos(next))
    if (past.isNotEmpty()) timed.add(AllVideos(past))

    // Sections keep the order header, upcoming, all, and any of them may be absent.
    return timed.toList()
}

fun List<BusinessVideo>.notTimed(spaceName: String): List<VideosElement> {
    val videos = addAdv(spaceName, map { it.toModel() }.toMutableList<VideoModel>())
    return listOf(HeaderVideos(videos))
}

// Inserts an advertising slot at index 1 and then after every two videos
fun addAdv(spaceName: String, videos: MutableList<VideoModel>): List<VideoModel> {
    // Example with videos A to D: an ad at index 1 gives A ad B C D, then index 4 gives A ad B C
    // ad D, and index 7 exceeds size 6, so the loop stops. An empty list gets no ad, and a single
    // video gets one trailing ad.
    var index = 1
    while (index <= videos.size) {
        videos.add(index, VideoModel.Advertising(spaceName, index))
        index += 3
    }
    // The caller's list is modified in place and returned.
    return videos
}

internal fun pregnancyWeek(videosType: VideosType, fertilityState: FertilityState): Int = when (videosType) {
    // Only the Pregnancy type needs a week. After birth the week is 40, and non-pregnant states
    // give INVALID_WEEK_SELECTION.
    VideosType.Pregnancy ->
        if (fertilityState == FertilityState.PostPartum) {
            40
        } else if (fertilityState is FertilityState.Pregnancy) {
            fertilityState.weeks
        } else if (fertilityState == FertilityState.NoCondition || fertilityState == FertilityState.Fertility) {
            Videos.INVALID_WEEK_SELECTION
        } else {
            throw (NoWhenBranchMatchedException())
        }
    else -> Videos.INVALID_WEEK_SELECTION
}

internal fun birthDate(videosType: VideosType, appMode: AppMode): LocalDateTime? = when (videosType) {
    // Only a child profile supplies a birth date. The plain user mode gives null.
    VideosType.BabyFirstYear ->
        if (appMode is AppMode.Child) {
            appMode.child.birthDateTime
        } else if (appMode == AppMode.User) {
            null
        } else {
            throw (NoWhenBranchMatchedException())
        }
    else -> null
}
