/*
 * Android-side view contract: initWith supplies the container, Tracking, AdLoader, AdBehavior and
 * optional logger, as AdLogicProvider.initAdFor does before any load.
 */
package com.norleria.carosello.ads.ui.interfaces

import android.view.View

import com.norleria.carosello.ads.ui.logic.AdBehavior
import com.norleria.carosello.ads.ui.logic.AdLoader
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.core.utils.logging.Logger

internal interface AndroidAdTrackableView: AdTrackableView {
    fun initWith(container: View, adTracking: Tracking, adLoader: AdLoader, adBehavior: AdBehavior, logger: Logger)
    fun checkVisibilityFor(container: View, cell: View)
}
