/*
 * Loads the version of each cached data set, so that only the changed ones are downloaded again.
 */
package com.norleria.network.api

import com.norleria.models.domain.versioning.CacheVersioning
import retrofit2.Call
import retrofit2.http.GET

interface VersioningApi {

    @GET("v1/versioning")
    fun getCacheVersioning(): Call<CacheVersioning>
}
