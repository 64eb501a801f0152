/*
 * Fetches the token user's fitness data as a map from string keys to Fitness values, built from
 * the keys of the response object.
 */
package com.norleria.network.api

import com.norleria.models.domain.fitness.Fitness
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface FitnessApi {

    @GET("v1/fitness")
    fun getFitness(
        @Header("token") token: String
    ): Call<Map<String, Fitness>>
}
