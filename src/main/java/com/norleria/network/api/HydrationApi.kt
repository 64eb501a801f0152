/*
 * Adds, lists and deletes hydration entries for the user named by the token header.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.hydration.Hydration
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface HydrationApi {

    /**
     * Returns the entry as the server stores it.
     */
    @POST("v1/hydration")
    fun addHydration(
        @Header("token") token: String,
        @Body hydration: Hydration
    ): Call<Hydration>

    @GET("v1/hydration")
    fun getHydrationHistory(
        @Header("token") token: String,
    ): Call<List<Hydration>>

    /**
     * hydrationId fills {hydrationId} in the path, and success is read as Empty.
     */
    @DELETE("v1/hydration/{hydrationId}")
    fun deleteHydration(
        @Header("token") token: String,
        @Path("hydrationId") hydrationId: Long
    ): Call<Empty>
}
