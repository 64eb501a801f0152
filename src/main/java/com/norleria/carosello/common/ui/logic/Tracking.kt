/*
 * Declares a tracking contract: impressions and clicks are reported for a ViewInterface under an
 * event name, alongside a results receiver and reset.
 */
package com.norleria.carosello.common.ui.logic

import com.norleria.carosello.common.ui.interfaces.TrackingResultsInterface
import com.norleria.carosello.common.ui.interfaces.ViewInterface

interface Tracking {
    fun impression(viewInterface: ViewInterface, eventName: String)

    fun resultsInterface(trackingResultsInterface: TrackingResultsInterface)

    fun click(viewInterface: ViewInterface, eventName: String)

    fun reset()
}
