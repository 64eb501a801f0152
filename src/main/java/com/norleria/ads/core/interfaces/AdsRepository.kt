package com.norleria.ads.core.interfaces

import com.norleria.ads.persistence.database.models.AdInfo
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either

/**
 * Ads repository.
 *
 */
interface AdsRepository {
  /**
   * Gets Ad ready for the view.
   * @param spaceName space name
   *
   * @return space object
   */
  suspend fun getAd(
    spaceName: String
  ): Either<AdInfo, ObError>

  /**
   * Gets all info related to an Ad.
   * @param like space name
   *
   * @return results
   */
  suspend fun getAds(like: String): List<AdInfo>

  /**
   * Sync database with latest info.
   *
   */
  suspend fun syncAds()

  /**
   * Delete downloaded images that are not used.
   *
   */
  suspend fun deleteUnusedImages()
}
