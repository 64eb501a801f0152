/*
 * Lists the moods a user can pick without a token, and stores or lists that user's mood entries
 * with one.
 */
package com.norleria.network.api

import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MoodsApi {

    @GET("v1/moods/list")
    fun getAvailableMoods(): Call<List<Mood>>

    /**
     * Sends a Moods body and gets the saved Moods back.
     */
    @POST("v1/moods")
    fun addMoods(
        @Header("token") token: String,
        @Body mood: Moods
    ): Call<Moods>

    @GET("v1/moods")
    fun getMoodsHistory(
        @Header("token") token: String,
    ): Call<List<Moods>>
}
