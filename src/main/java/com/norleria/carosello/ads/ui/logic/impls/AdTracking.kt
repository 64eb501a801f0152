/*
 * Tracks clicks and impressions of an ad shown in a view. It sends them through
 * ActionTrackRepository on a coroutine scope and reports outcomes to the TrackingResultsInterface
 * set by resultsInterface. Atomic flags drop a click or impression while another of the same kind
 * is in flight, and the viewed flag allows one successful impression until reset. After a tracked
 * click, the ad's click URL is fetched once from AdsRepository, cached, and passed to clicked.
 * Errors are logged when a logger is given and passed on to errors.
 */
package com.norleria.carosello.ads.ui.logic.impls

import com.norleria.carosello.ads.business.repositories.AdsRepository
import com.norleria.carosello.ads.errors.ImpressionTrackingThirdPartsError
import com.norleria.carosello.common.repositories.ActionTrackRepository
import com.norleria.carosello.common.ui.interfaces.TrackingResultsInterface
import com.norleria.carosello.common.ui.interfaces.ViewInterface
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.logging.Logger
import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdTracking(
        private val adsRepository: AdsRepository,
        private val actionTrackRepository: ActionTrackRepository,
        private val logger: Logger? = null,
        private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : Tracking {

    private var trackingResultsInterface: TrackingResultsInterface? = null

    /**
     * Becomes true only in impressionTrackingSuccess and false only in reset, so it blocks further
     * impressions after one succeeds.
     */
    private val viewed: AtomicBoolean = atomic(false)
    /**
     * An empty value means the URL has not been fetched yet. retrieveClickUrl fills it and reset
     * clears it.
     */
    private val clickUrl: AtomicRef<String> = atomic("")
    private val clicking: AtomicBoolean = atomic(false)
    private val viewing: AtomicBoolean = atomic(false)

    override fun click(viewInterface: ViewInterface, eventName: String) {
        if (!canTrackClicks(viewInterface, eventName)) {
            // A click that cannot be tracked still forwards any cached URL. Before the first fetch
            // the value is "", so acceptClick does nothing.
            acceptClick(clickUrl.value)
            return
        }

        coroutineScope.launch {
            // A click that arrives while another click's tracking call is running is dropped. The
            // loop below retries the compare-and-set until the flag is true.
            if (!clicking.compareAndSet(false, true)) {
                return@launch
            } else {
                while (!clicking.compareAndSet(clicking.value, true)) {}
            }

            val errors = actionTrackRepository.click(eventName)
            // The flag is cleared before results are reported, so the next click can be tracked
            // even if reporting fails.
            while (!clicking.compareAndSet(clicking.value, false)) {}

            if (errors.isEmpty()) {
                clickTrackingSuccess(eventName)
            } else {
                clickFailure(eventName, errors)
            }

        }
    }

    override fun impression(viewInterface: ViewInterface, eventName: String) {
        if (!canTrackImpressions(viewInterface, eventName)) {
            return
        }

        coroutineScope.launch {
            if (!viewing.compareAndSet(false, true)) {
                return@launch
            } else {
                while (!viewing.compareAndSet(viewing.value, true)) {}
            }

            val errors = actionTrackRepository.impression(eventName)
            while (!viewing.compareAndSet(viewing.value, false)) {}

            // For example, a lone ImpressionTrackingThirdPartsError still counts as success and
            // marks the ad viewed, while that error together with any other error is reported as a
            // failure.
            if (errors.isNotEmpty() && !shouldIgnoreErrors(errors)) {
                impressionFailure(eventName, errors)
            } else {
                impressionTrackingSuccess()
            }
        }
    }

    override fun reset() {
        while (!viewed.compareAndSet(viewed.value, false)) {}
        clickUrl.update { "" }
    }

    override fun resultsInterface(trackingResultsInterface: TrackingResultsInterface) {
        this.trackingResultsInterface = trackingResultsInterface
    }


    private fun canTrack(viewInterface: ViewInterface, spaceName: String): Boolean {
        return viewInterface.loaded() && spaceName.isNotBlank()
    }

    private fun canTrackClicks(viewInterface: ViewInterface, spaceName: String): Boolean {
        return canTrack(viewInterface, spaceName)
    }

    private fun canTrackImpressions(viewInterface: ViewInterface, spaceName: String): Boolean {
        // An impression needs the view loaded, visible and not yet viewed, and a space name that
        // is not blank.
        return (!viewed.value && viewInterface.visible()) && canTrack(viewInterface, spaceName)
    }

    /**
     * The first successful click fetches the ad to get its URL. Later clicks reuse the cached
     * value without another fetch.
     */
    private fun clickTrackingSuccess(spaceName: String) {
        if (clickUrl.value.isNotBlank()) {
            acceptClick(clickUrl.value)
        } else {
            retrieveClickUrl(spaceName)
        }
    }

    private fun retrieveClickUrl(spaceName: String) {
        coroutineScope.launch {
            // This runs in its own coroutine, so clicked may be called after click has returned.
            when (val either = adsRepository.getAd(spaceName)) {

                is Either.Success -> {
                    clickUrl.update { either.successValue.clickUrl }
                    acceptClick(clickUrl.value)
                }

                is Either.Failure -> {
                    failedClick(spaceName, either.failureValue)
                }
            }
        }
    }

    private fun acceptClick(clickUrl: String) {
        // A blank URL, whether from the cache or from the ad, never reaches the results interface.
        if (clickUrl.isNotBlank()) {
            trackingResultsInterface
                    ?.clicked(clickUrl)
        }
    }

    /**
     * Called when the click was tracked but the ad lookup failed, so only the lookup error is
     * reported.
     */
    private fun failedClick(spaceName: String, error: KTError) {
        logger?.log("$spaceName click event went through, but click url is empty: $error")

        trackingResultsInterface
                ?.errors(listOf(error))
    }

    private fun clickFailure(spaceName: String, errors: List<KTError>) {
        logger?.log("$spaceName click error(s), ${errors.joinToString()}")

        trackingResultsInterface
                ?.errors(errors)
    }

    private fun impressionTrackingSuccess() {
        while (!viewed.compareAndSet(viewed.value, true)) {}

        trackingResultsInterface
                ?.viewed()
    }

    private fun impressionFailure(spaceName: String, errors: List<KTError>) {
        logger?.log("$spaceName impression error(s), ${errors.joinToString()}")

        trackingResultsInterface
                ?.errors(errors)
    }

    private fun shouldIgnoreErrors(errors: List<KTError>): Boolean {
        // This is true only for exactly one error of that type. An empty list returns false.
        return errors.size == 1 && errors.first() is ImpressionTrackingThirdPartsError
    }

}
