/*
 * Retrofit calls that send tracking requests to any URL by GET, POST or PUT, always with the
 * parameters in the query string.
 */
package com.norleria.ads.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ThirdPartsApi {
    @GET
    fun trackGet(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Call<ResponseBody>

    @POST
    fun trackPost(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Call<ResponseBody>

    @PUT
    fun trackPut(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Call<ResponseBody>
}
