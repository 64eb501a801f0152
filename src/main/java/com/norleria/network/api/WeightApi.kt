/*
 * Adds, lists and deletes weight entries for the user named by the token header.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.weight.Weight
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Declares Retrofit calls for weight entries; each sends the session token header and runs only
 * when its Call is executed or enqueued.
 */
interface WeightApi {

    @POST("v1/weight")
    fun addWeight(
        @Header("token") token: String,
        @Body weight: Weight
    ): Call<Weight>

    @GET("v1/weight")
    fun getWeightHistory(
        @Header("token") token: String
    ): Call<List<Weight>>

    /**
     * The entry's Long id goes into the path, and success returns an Empty body.
     */
    @DELETE("v1/weight/{weightId}")
    fun deleteWeight(
        @Header("token") token: String,
        @Path("weightId") weightId: Long
    ): Call<Empty>
}
