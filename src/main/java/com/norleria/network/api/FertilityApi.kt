/*
 * Reads the user's period history page by page, and adds or deletes single periods, all under the
 * session token header.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.fertility.Period
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FertilityApi {

    /**
     * Leaving the argument out sends page=1; later pages need an explicit number.
     */
    @GET("v1/periods")
    fun getPeriodsHistory(
        @Header("token") token: String,
        // Pages start at 1
        @Query("page") pagination: Int = 1
    ): Call<List<Period>>

    /**
     * Returns the Period as the server stores it.
     */
    @POST("v1/periods")
    fun addPeriod(
        @Header("token") token: String,
        @Body period: Period
    ): Call<Period>

    /**
     * periodId fills {periodId} in the path.
     */
    @DELETE("v1/periods/{periodId}")
    fun deletePeriod(
        @Header("token") token: String,
        @Path("periodId") periodId: Long
    ): Call<Empty>
}
