/*
 * Queries the same v1/objects3d endpoint in two ways: once for the list of 3D objects, and once
 * with count=1 for a count.
 */
package com.norleria.network.api

import com.norleria.models.domain.objects3d.Object3D
import com.norleria.models.domain.objects3d.Objects3DCount
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface Objects3dApi {

    /**
     * By default it asks for os android, category fetus and version 2. The parameter named filter
     * is what carries the os value.
     */
    @GET("v1/objects3d")
    fun getObjects3D(
        @Header("token") token: String,
        @Query("os") filter: String = "android",
        @Query("category") category: String = "fetus",
        @Query("version") version: String = "2",
    ): Call<List<Object3D>>

    /**
     * Adds count=1, sends no version, and reads the reply as Objects3DCount instead of a list.
     */
    @GET("v1/objects3d")
    fun getObjects3DCount(
        @Header("token") token: String,
        @Query("os") filter: String = "android",
        @Query("category") category: String = "fetus",
        @Query("count") count: Int = 1,
    ): Call<Objects3DCount>
}
