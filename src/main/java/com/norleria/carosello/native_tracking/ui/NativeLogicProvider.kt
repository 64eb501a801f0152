/*
 * Hands out one Tracking per integer index, created lazily from the Carosello instance and cached,
 * and wires a NativeTrackableView to that tracking, the shared logger and an event name.
 */
package com.norleria.carosello.native_tracking.ui

import android.view.View
import com.norleria.carosello.Carosello
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.core.utils.logging.Logger

class NativeLogicProvider(private val carosello: Carosello) {
    private val nativeTrackingMap =
        mutableMapOf<Int, Tracking>()

    /**
     * Repeated calls with the same index return the same Tracking; a miss creates one and stores
     * it under that index.
     */
    fun trackingFor(index: Int) =
        nativeTrackingMap[index] ?: createTrackingFor(index)

    fun logger(): Logger = carosello.logger

    fun initFor(
        index: Int = 0,
        container: View,
        nativeTrackableView: NativeTrackableView,
        eventName: String
    ) {
        nativeTrackableView.initWith(container, trackingFor(index), logger())
        nativeTrackableView.eventName(eventName)
    }

    private fun createTrackingFor(index: Int) =
        carosello.createNativeTracking()
            .also {
                nativeTrackingMap[index] = it
            }
}
