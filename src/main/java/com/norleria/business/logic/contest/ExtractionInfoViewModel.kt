/*
 * Counts down to an extraction date once per second and publishes the remaining days, hours,
 * minutes and seconds as separate read-only state flows for the screen. firstInit reads the
 * details from the screen arguments and starts a background timer, which onCleared cancels. If the
 * details or their date are missing, no timer starts and every flow stays at zero.
 */
package com.norleria.business.logic.contest

import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.contest.ExtractionInfoScreen
import com.norleria.imamma.contest.mvi.ExtractionDetail
import java.util.Timer
import kotlin.concurrent.timer
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

class ExtractionInfoViewModel : AbsViewModel<ExtractionInfoScreen>() {

    var extractionDetails: ExtractionDetail? = arguments?.extractionDetails

    private var _daysStateFlow = MutableStateFlow(0)
    private var _hoursStateFlow = MutableStateFlow(0)
    private var _minutesStateFlow = MutableStateFlow(0)
    private var _secondsStateFlow = MutableStateFlow(0)

    val daysStateFlow: StateFlow<Int> = _daysStateFlow
    val hoursStateFlow: StateFlow<Int> = _hoursStateFlow
    val minutesStateFlow: StateFlow<Int> = _minutesStateFlow
    val secondsStateFlow: StateFlow<Int> = _secondsStateFlow

    private var timer: Timer? = null

    override fun firstInit() {
        super.firstInit()

        extractionDetails = arguments?.extractionDetails

        // Ensure we have extraction details
        val extractionDetails = extractionDetails ?: return

        // The stored local date-time is read in the device's current time zone.
        val extractionInstant = extractionDetails.extractionDateTime?.toInstant(TimeZone.currentSystemDefault()) ?: return

        val timerInit = timer(initialDelay = 0L, period = 1000L) {
            val now = Clock.System.now()
            val differenceInSeconds = now.until(extractionInstant, DateTimeUnit.SECOND, TimeZone.UTC)
            // A date already passed gives a negative difference, which is clamped to zero so the
            // display shows all zeros.
            val nonNegativeDifference = differenceInSeconds.coerceAtLeast(0L)
            // Reading the remaining seconds as a UTC instant counted from the epoch splits them
            // into fields. For example, 90061 seconds gives 1970-01-02T01:01:01, which shows as 1
            // day, 1 hour, 1 minute and 1 second.
            val remainingTime = Instant.fromEpochSeconds(nonNegativeDifference)
                .toLocalDateTime(TimeZone.UTC)

            _secondsStateFlow.value = remainingTime.second
            _minutesStateFlow.value = remainingTime.minute
            _hoursStateFlow.value = remainingTime.hour % 24
            _daysStateFlow.value = (nonNegativeDifference / 86400L).toInt()

            // Cancel the timer when the countdown reaches zero
            if (nonNegativeDifference <= 0L) {
                // Cancels this timer task only after the zero values have been published.
                cancel()
            }
        }
        this.timer = timerInit
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
