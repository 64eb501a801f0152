/*
 * Implements Tracking by sending click and impression events to an ActionTrackRepository on a
 * coroutine scope and reporting the outcome to a registered TrackingResultsInterface. An empty
 * error list from the repository counts as success. Any other list is logged, when a logger was
 * given, and passed to errors(). Atomic flags allow only one request of each kind in flight at a
 * time, and the viewed flag allows only one successful impression until reset() clears it.
 */
package com.norleria.carosello.native_tracking.ui.logic.impls

import com.norleria.carosello.common.repositories.ActionTrackRepository
import com.norleria.carosello.common.ui.interfaces.TrackingResultsInterface
import com.norleria.carosello.common.ui.interfaces.ViewInterface
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.core.errors.KTError
import com.norleria.core.utils.logging.Logger
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The default scope runs repository calls on Dispatchers.Default, so result callbacks arrive off
 * the main thread.
 */
class NativeTracking(
    private val actionTrackRepository: ActionTrackRepository,
    private val logger: Logger? = null,
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Default)
) : Tracking {

    override fun click(
        viewInterface: ViewInterface,
        eventName: String
    ) {
        // When the view is not loaded or the event name is blank, the click is reported straight
        // back as clicked with the event name. No repository call is made in that case.
        if (
            !canTrackClicks(
                viewInterface,
                eventName
            )
        ) {
            acceptClick(eventName)
            return
        }

        coroutineScope.launch {
            // A click launched while another is still in flight returns without tracking or
            // reporting anything.
            if (!clicking.compareAndSet(false, true)) return@launch

            // Retries until the compare-and-set wins, leaving clicking true whatever its earlier
            // value was.
            while (true) {
                if (clicking.compareAndSet(
                        clicking.value,
                        true
                    )
                ) break
            }

            val clickResults =
                actionTrackRepository.click(eventName)

            while (true) {
                if (clicking.compareAndSet(
                        clicking.value,
                        false
                    )
                ) break
            }

            // On success, the event name is what the results interface receives as the click data.
            if (clickResults.isEmpty())
                clickTrackingSuccess(eventName)
            else
                clickFailure(
                    eventName,
                    clickResults
                )
        }
    }

    override fun impression(
        viewInterface: ViewInterface,
        eventName: String
    ) {
        // Returns silently when an impression has already succeeded, when the view reports that it
        // is not visible, or when canTrack fails. Unlike a click, nothing is reported back.
        if (
            !canTrackImpressions(
                viewInterface,
                eventName
            )
        )
            return

        coroutineScope.launch {
            // Like clicking, the viewing flag drops an impression launched while another is still
            // in flight.
            if (!viewing.compareAndSet(false, true))
                return@launch

            while (true) {
                if (viewing.compareAndSet(
                        viewing.value,
                        true
                    )
                )
                    break
            }

            val impressionResults =
                actionTrackRepository.impression(eventName)

            while (true) {
                if (viewing.compareAndSet(
                        viewing.value,
                        false
                    )
                )
                    break
            }

            if (impressionResults.isEmpty())
                impressionTrackingSuccess()
            else
                impressionFailure(
                    eventName,
                    impressionResults
                )
        }
    }

    /**
     * Each loop retries until its compare-and-set wins. After a reset, the next visible impression
     * can be tracked again; clicks are never gated by these fields.
     */
    override fun reset() {
        while (
            !viewed.compareAndSet(
                viewed.value,
                false
            )
        ) {

        }

        while (
            !clickUrl.compareAndSet(
                clickUrl.value,
                ""
            )
        ) {

        }
    }

    override fun resultsInterface(trackingResultsInterface: TrackingResultsInterface) {
        this.trackingResultsInterface = trackingResultsInterface
    }

    private var trackingResultsInterface: TrackingResultsInterface? =
        null

    /**
     * viewed marks a successful impression, while clicking and viewing mark a repository call in
     * progress.
     */
    private val viewed = atomic(false)
    private val clickUrl = atomic("")
    private val clicking = atomic(false)
    private val viewing = atomic(false)

    private fun canTrack(
        viewInterface: ViewInterface,
        eventName: String
    ) =
        viewInterface.loaded() &&
                eventName.isNotBlank()

    /**
     * By default, it does not require being visible.
     */
    private fun canTrackClicks(
        viewInterface: ViewInterface,
        eventName: String
    ) =
        canTrack(
            viewInterface,
            eventName
        )

    /**
     * Once viewed is true, every later impression stops at the first check until reset() runs.
     */
    private fun canTrackImpressions(
        viewInterface: ViewInterface,
        eventName: String
    ) =
        !viewed.value &&
                viewInterface.visible() &&
                canTrack(
                    viewInterface,
                    eventName
                )

    private fun clickTrackingSuccess(
        eventName: String
    ) = acceptClick(eventName)

    /**
     * Used both after a successful click and when the click cannot be tracked. If no results
     * interface is registered, the report is dropped.
     */
    private fun acceptClick(
        eventName: String
    ) {
        trackingResultsInterface
            ?.clicked(eventName)
    }

    private fun clickFailure(
        eventName: String,
        errors: List<KTError>
    ) {
        // For the event name buy with two errors, the log reads "buy click error(s), " followed by
        // both errors joined with ", ".
        logger?.log(
            "$eventName click error(s), " +
                    errors.joinToString()
        )

        trackingResultsInterface
            ?.errors(errors)
    }

    /**
     * Sets viewed before notifying, so a visibility check set off by the viewed() callback already
     * finds the impression done.
     */
    private fun impressionTrackingSuccess() {
        while (true) {
            if (
                viewed.compareAndSet(
                    viewed.value,
                    true
                )
            )
                break
        }

        trackingResultsInterface
            ?.viewed()
    }

    private fun impressionFailure(
        eventName: String,
        errors: List<KTError>
    ) {
        logger?.log(
            "$eventName impression error(s), " +
                    errors.joinToString()
        )

        trackingResultsInterface
            ?.errors(errors)
    }
}
