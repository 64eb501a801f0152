package com.norleria.ads.core.interfaces

import com.norleria.ads.common.models.ad.AdEvent

/**
 * Ads events remote.
 *
 */
interface AdsEventsRemote {
  /**
   * Share event to be processed elsewhere.
   *
   * @param adEvent Event to be shared and possibly processed elsewhere
   * @return - indicating sent to destination
   */
  suspend fun track(adEvent: AdEvent): Boolean
}
