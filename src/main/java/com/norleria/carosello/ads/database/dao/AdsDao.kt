/*
 * Declares suspending storage for ads keyed by space name: batch insert, a single lookup, a list
 * lookup driven by a like string, and clearing.
 */
package com.norleria.carosello.ads.database.dao

import com.norleria.carosello.ads.database.models.DatabaseAd

internal interface AdsDao {
    suspend fun insertAd(ads: Array<DatabaseAd>)
    suspend fun getAd(spaceName: String): DatabaseAd?
    suspend fun getAds(like: String): List<DatabaseAd>
    suspend fun clearAds()
}
