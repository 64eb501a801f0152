/*
 * Retrofit call fetching ads for an os and size, returned as a map keyed by string.
 */
package com.norleria.ads.network.api

import com.norleria.ads.common.models.ad.Ad
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AdsApi {
    @GET("v1/adv")
    fun getAds(
        @Query("os") os: String,
        @Query("size") size: String
    ): Call<Map<String, Ad>>
}
