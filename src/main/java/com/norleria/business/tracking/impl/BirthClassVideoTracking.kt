/*
 * Sends one-time playback milestone events for a lesson video to a Kinesis client as VideoEvent
 * records. A Lesson must be passed to init before events can carry an id. Progress and interrupt
 * set per-instance flags so each event fires at most once, and each send runs in a coroutine on
 * the IO dispatcher. The flags are never reset, so one instance covers one playback. Client
 * failures are caught and reported to Crashlytics instead of propagating.
 */
package com.norleria.business.tracking.impl

import com.amazonaws.AmazonClientException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.ads.common.models.video.VideoEvent
import com.norleria.ads.core.interfaces.KinesisClient
import com.norleria.business.tracking.VideoTracking
import com.norleria.commons.toMilliseconds
import com.norleria.models.domain.birthclass.Lesson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class BirthClassVideoTracking : VideoTracking, KoinComponent {
    private val kinesisClient: KinesisClient by inject()

    private var playTracked = false
    private var play25Tracked = false
    private var play50Tracked = false
    private var play75Tracked = false
    private var play100Tracked = false
    private var interruptTracked = false

    private var lesson: Lesson? = null

    override fun init(data: Any) {
        // Any argument that is not a Lesson throws ClassCastException here.
        lesson = data as Lesson
    }

    private val videoType = "prebirth"

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Only the first milestone not yet sent fires on each call. With p = 0.8, the first call sends
     * start, the next play_25, then play_50, then play_75, so progress must keep being reported
     * for later milestones to catch up. A negative p sends nothing.
     */
    override fun progress(p: Float, seconds: Int) {
        if (p >= 0f && !playTracked) {
            playTracked = true
            scope.launch { track("start") }
        } else if (p >= 0.25f && !play25Tracked) {
            play25Tracked = true
            scope.launch { track("play_25") }
        } else if (p >= 0.5f && !play50Tracked) {
            play50Tracked = true
            scope.launch { track("play_50") }
        } else if (p >= 0.75f && !play75Tracked) {
            play75Tracked = true
            scope.launch { track("play_75") }
        } else if (p >= 1f && !play100Tracked) {
            play100Tracked = true
            scope.launch { track("play_100") }
        }
    }

    /**
     * Fires at most once, and only after start was sent and before play_100.
     */
    override fun interrupt(seconds: Int) {
        if (playTracked && !play100Tracked && !interruptTracked) {
            interruptTracked = true
            scope.launch { track("interrupt") }
        }
    }

    private suspend fun track(event: String) = withContext(Dispatchers.IO) {
        // If init was never called, the event is dropped silently.
        val id = (lesson ?: return@withContext).id
        val time = LocalDateTime.now()
        try {
            val pointInTime = time.toMilliseconds(false)
            val timezoneInfo = ZoneId.systemDefault().toString()

            kinesisClient.save(VideoEvent(event, videoType, id, pointInTime, timezoneInfo))
        } catch (e: AmazonClientException) {
            // Network causes are skipped; every other case is recorded
            if (!(e.cause is UnknownHostException || e.cause is SocketTimeoutException))
                FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
