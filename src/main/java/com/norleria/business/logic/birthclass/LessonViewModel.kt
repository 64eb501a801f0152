/*
 * Tracks playback milestones of a prebirth lesson video and sends each one once as a video event
 * through the Kinesis client. The screen arguments supply the lesson on resume, and the other
 * tracking calls read it from there. The play and percentage calls each guard on their own flag,
 * then launch a coroutine that builds the event off the main thread. Going back sends an
 * "interrupt" event before navigation continues.
 */
package com.norleria.business.logic.birthclass

import androidx.lifecycle.viewModelScope
import com.amazonaws.AmazonClientException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.ads.common.models.video.VideoEvent
import com.norleria.ads.core.interfaces.KinesisClient
import com.norleria.business.actions.birthclass.LessonActions
import com.norleria.business.actions.pregnancy.VideoActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.birthclass.LessonScreen
import com.norleria.commons.toMilliseconds
import com.norleria.models.domain.birthclass.Lesson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class LessonViewModel : AbsViewModel<LessonScreen>(), LessonActions, VideoActions {

    /**
     * Setting a non-null lesson notifies lessonChanged; setting null stores it silently.
     */
    var lesson: Lesson? = null
        set(value) {
            field = value
            value?.let {
                lessonChanged.invoke(it)
            }
        }
    var lessonChanged: (Lesson) -> Unit = {}

    private val kinesisClient: KinesisClient by inject()
    private val videoType = "prebirth"

    var loadTracked = false
    var playTracked = false
    var play25Tracked = false
    var play50Tracked = false
    var play75Tracked = false
    var play100Tracked = false

    override fun resumed() {
        super.resumed()
        // Runs on every resume, so the lesson and its listener are refreshed from the current
        // arguments.
        lesson = arguments?.lesson
    }

    override suspend fun beforeBack(): Boolean {
        // Awaited before the default back handling, so the interrupt event is saved before
        // leaving.
        track("interrupt")
        return super.beforeBack()
    }

    override fun close() {
        back()
    }

    override fun trackLoad() {
        if (!loadTracked) {
            loadTracked = true
        }
    }

    override fun trackPlay() {
        if (!playTracked) {
            // The flag is set before the coroutine launches, so a second call that arrives while
            // the first is still sending does nothing; this holds for each milestone.
            playTracked = true
            viewModelScope.launch {
                track("start")
            }
        }
    }

    override fun track25() {
        if (!play25Tracked) {
            play25Tracked = true
            viewModelScope.launch {
                track("play_25")
            }
        }
    }

    override fun track50() {
        if (!play50Tracked) {
            play50Tracked = true
            viewModelScope.launch {
                track("play_50")
            }
        }
    }

    override fun track75() {
        if (!play75Tracked) {
            play75Tracked = true
            viewModelScope.launch {
                track("play_75")
            }
        }
    }

    override fun track100() {
        if (!play100Tracked) {
            play100Tracked = true
            viewModelScope.launch {
                track("play_100")
            }
        }
    }

    private suspend fun track(event: String) {
        withContext(Dispatchers.IO) {
            // Without a lesson there is no id, so no event is sent.
            val lesson = lesson ?: return@withContext

            // Captures local wall-clock time; the system zone id is sent with it so the receiver
            // can place it in time.
            val time = LocalDateTime.now()
            try {
                val zone = ZoneId.systemDefault()

                kinesisClient.save(
                    VideoEvent(
                        event,
                        videoType,
                        lesson.id,
                        time.toMilliseconds(false),
                        zone.toString()
                    )
                )
            } catch (exception: AmazonClientException) {
                // A failed save is recorded to Crashlytics instead of being rethrown, so tracking
                // never breaks playback.
                val cause = exception.cause
                if (!(cause is UnknownHostException || cause is SocketTimeoutException)) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(exception)
                }
            }
        }
    }

    var contentVideoTime = 0L
    var adPlayed = false
}
