package com.norleria.ads.core.interfaces

import com.norleria.ads.common.models.ad.Ad

/**
 * Ads events repository.
 *
 */
interface AdsEventsRepository{
    /**
     * Process untracked events.
     */
    suspend fun processUntrackedEvents()

    /**
     * Track impressions.
     * @param ad - ad
     */
    suspend fun impression(ad: Ad)

    /**
     * Track clicks.
     * @param ad - ad
     */
    suspend fun click(ad: Ad)

    /**
     * Delete tracked events.
     */
    suspend fun deleteTrackedEvents()
}
