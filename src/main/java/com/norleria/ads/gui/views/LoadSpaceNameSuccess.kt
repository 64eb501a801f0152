/*
 * On receiving ad data, stores it in view.adInfo and then calls view.load().
 */
package com.norleria.ads.gui.views

import com.norleria.ads.persistence.database.models.AdInfo

/**
 * Add received ad data to adInfo field of view, trigger load of info
 */
internal class LoadSpaceNameSuccess(
    private val view: AdBubbleView
) : (AdInfo) -> Unit {
    override fun invoke(adInfo: AdInfo) {
        view.adInfo = adInfo
        // adInfo is assigned first, so load() runs with the new data in place.
        view.load()
    }
}
