/*
 * Sends a video viewing event to the tracking service, whose full address the caller gives.
 */
package com.norleria.network.api

import com.norleria.models.domain.videos.VideoApiData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface VideoApi {

    @POST
    fun track(
        @Url url: String,
        @Body data: VideoApiData
    ): Call<Unit>
}
