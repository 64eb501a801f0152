/*
 * Keeps one Tracking and one AdLoader per ad index, creating each on first request through
 * Carosello's factories and reusing it afterwards. initAdFor hands these, with the global
 * AdBehavior and logger, to an AdImageView, so views bound to the same index share one loader and
 * its cached ad.
 */
package com.norleria.carosello.ads.ui

import android.view.View

import com.norleria.carosello.Carosello
import com.norleria.carosello.ads.ui.logic.AdBehavior
import com.norleria.carosello.ads.ui.logic.AdLoader
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.core.utils.logging.Logger

internal class AdLogicProvider(private val carosello: Carosello) {

    private val adTrackingMap = mutableMapOf<Int, Tracking>()
    private val adLoaderMap = mutableMapOf<Int, AdLoader>()

    fun trackingFor(index: Int) = adTrackingMap[index] ?: createTrackingFor(index)
    fun loaderFor(index: Int) = adLoaderMap[index] ?: createLoaderFor(index)
    fun globalBehavior() = carosello.globalAdBehavior

    fun logger() = carosello.logger

    /**
     * index defaults to 0, so a screen with a single ad uses the first slot.
     */
    fun initAdFor(index: Int = 0, container: View, adImageView: AdImageView) =
        adImageView.initWith(container, trackingFor(index), loaderFor(index), globalBehavior(), logger())

    private fun createTrackingFor(index: Int): Tracking {
        val newTracking = carosello.createAdTracking()
        adTrackingMap[index] = newTracking
        return newTracking
    }

    private fun createLoaderFor(index: Int): AdLoader {
        val newLoader = carosello.createAdLoader()
        adLoaderMap[index] = newLoader
        return newLoader
    }
}
