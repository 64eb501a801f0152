/*
 * Adds and lists the sexual relations diary of the user named by the token header.
 */
package com.norleria.network.api

import com.norleria.models.domain.sexualrelations.SexualRelation
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SexualRelationsApi {

    @POST("v1/sexual-relations")
    fun addSexualRelation(
        @Header("token") token: String,
        @Body sexualRelation: SexualRelation
    ): Call<SexualRelation>

    @GET("v1/sexual-relations")
    fun getSexualRelationsHistory(
        @Header("token") token: String
    ): Call<List<SexualRelation>>
}
