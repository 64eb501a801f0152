/*
 * Reports playback events for one business video to a remote tracking endpoint. init must run
 * first to supply the video. progress and interrupt set one-shot flags so each event code is sent
 * at most once per instance. Each send runs on an IO coroutine and posts a VideoApiData built from
 * the video, the current time, the user's fertility or pregnancy status and the children's ages.
 */
package com.norleria.business.tracking.impl

import com.norleria.business.tracking.TrackableBusinessVideo
import com.norleria.business.tracking.VideoTracking
import com.norleria.commons.suspendExecute
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserState
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.tools.ageInDays
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.videos.VideoApiData
import com.norleria.models.enums.UserStatus
import com.norleria.network.api.VideoApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class WeekVideoTracking : VideoTracking, KoinComponent {

    /**
     * Set by init. While it is null, track returns without making a request.
     */
    private var businessVideo: TrackableBusinessVideo? = null

    private val videoApi: VideoApi by inject()

    private val fertilityRepository: FertilityRepository by inject()

    private val pregnancyRepository: PregnancyRepository by inject()

    private val appInteractorManager: AppInteractorManager by inject()

    /**
     * One flag per event code. No shown code resets these flags, so a code sent once is never sent
     * again by this instance.
     */
    private var playTracked = false
    private var play25Tracked = false
    private var play50Tracked = false
    private var play75Tracked = false
    private var play100Tracked = false
    private var interruptTracked = false

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The cast throws ClassCastException if data is not a TrackableBusinessVideo.
     */
    override fun init(data: Any) {
        businessVideo = data as TrackableBusinessVideo
    }

    /**
     * Each call sends at most one milestone: the first unsent one whose threshold p has reached,
     * checked in order. For example, three calls with p = 0.6 send "1", then "3", then "4". Any
     * non-negative p satisfies the first check, so "1" is always sent first. The last milestone is
     * checked at 0.9.
     */
    override fun progress(p: Float, seconds: Int) {
        if (p >= 0f && !playTracked) {
            playTracked = true
            scope.launch {
                track("1", seconds)
            }
        } else if (p >= 0.25f && !play25Tracked) {
            play25Tracked = true
            scope.launch {
                track("3", seconds)
            }
        } else if (p >= 0.5f && !play50Tracked) {
            play50Tracked = true
            scope.launch {
                track("4", seconds)
            }
        } else if (p >= 0.75f && !play75Tracked) {
            play75Tracked = true
            scope.launch {
                track("5", seconds)
            }
        } else if (p >= 0.9f && !play100Tracked) {
            play100Tracked = true
            scope.launch {
                track("6", seconds)
            }
        }
    }

    /**
     * Sent only after the first milestone and before the 0.9 milestone has been sent.
     */
    override fun interrupt(seconds: Int) {
        if (playTracked && !play100Tracked && !interruptTracked) {
            interruptTracked = true
            scope.launch {
                track("2", seconds)
            }
        }
    }

    private suspend fun track(action: String, time: Int) = withContext(Dispatchers.IO) {
        val baseUrl = "https://tracking-api.example/prod/"
        val trackPath = "track"
        val trackUrl = "${baseUrl}${trackPath}"
        val video = businessVideo ?: return@withContext null
        val data = VideoApiData(
            video.id.toInt(),
            video.duration,
            Clock.System.now().toEpochMilliseconds(),
            time,
            getIntFromUserStatus(),
            getChildStatus(),
            action
        )
        val call = videoApi.track(trackUrl, data)
        // Suspends until the call completes, and its result becomes the function's value.
        call.suspendExecute()
    }

    // -1: no periods, 100: abortion or post-abortion day, 0: other fertility,
    // 1..9: month of pregnancy, 99: post partum
    private fun getIntFromUserStatus(): Int {
        val status = UserState.get()
        return when (status) {
            UserStatus.Fertility -> {
                // An empty period list takes precedence over the day-type check.
                if (fertilityRepository.periods.isEmpty())
                    -1
                else if (fertilityRepository.dayType(LocalDate.now()) == FecundDayType.AbortionDay ||
                    fertilityRepository.dayType(LocalDate.now()) == FecundDayType.PostAbortion
                )
                    100
                else
                    0

            }
            UserStatus.Pregnancy -> {
                val months = pregnancyRepository.monthsInPregnancy
                // Keeps the code within 1..9; for example, 0 becomes 1 and 11 becomes 9.
                months.coerceIn(1, 9)
            }
            UserStatus.PostPartum -> {
                99
            }
        }
    }

    private fun getChildStatus(): String {
        // Joins the children's ages in days with commas, for example "12,740".
        return appInteractorManager.state().children.joinToString(",") { it.ageInDays().toString() }
    }
}
