/*
 * Turns a latitude and longitude into place information from a public reverse-geocoding service.
 */
package com.norleria.network.api

import com.norleria.models.domain.geocoding.GeocodingInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodingApi {

    /**
     * The full URL overrides the Retrofit base URL. Locality names come in Italian unless another
     * language code is passed.
     */
    @GET("https://api.bigdatacloud.net/data/reverse-geocode-client")
    fun getGeocodingInfo(
        @Query("latitude") lat: Double,
        @Query("longitude") lng: Double,
        @Query("localityLanguage") lang: String = "it"
    ): Call<GeocodingInfo>
}
