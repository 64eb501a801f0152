/*
 * Adds, lists and deletes blood-pressure readings for the user behind the token header.
 * BloodPressure objects are sent and read as bodies by whatever converter the Retrofit instance is
 * built with.
 */
package com.norleria.network.api

import com.norleria.models.domain.bloodpressure.BloodPressure
import com.norleria.models.domain.empty.Empty
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface BloodPressureApi {

    /**
     * Returns the reading as the server stores it.
     */
    @POST("v1/bloodpressure")
    fun addBloodPressure(
        @Header("token") token: String,
        @Body bloodPressure: BloodPressure
    ): Call<BloodPressure>

    @GET("v1/bloodpressure")
    fun getBloodPressureHistory(
        @Header("token") token: String
    ): Call<List<BloodPressure>>

    /**
     * id fills {bloodPressureId} in the path; success is read as Empty.
     */
    @DELETE("v1/bloodpressure/{bloodPressureId}")
    fun deleteBloodPressure(
        @Header("token") token: String,
        @Path("bloodPressureId") id: Long
    ): Call<Empty>
}
