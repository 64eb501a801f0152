/*
 * Loads the version-2 dashboard, wrapped in BaseV2Response and filtered by type, status and genre.
 */
package com.norleria.network.api

import com.norleria.models.domain.BaseV2Response
import com.norleria.models.domain.dashboardV2.DashboardContainer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DashboardApi {

    /**
     * No token header is sent. A null argument drops its query parameter, so getDashboardV2(null,
     * null, null) requests v2/dashboard with no query string.
     */
    @GET("v2/dashboard")
    fun getDashboardV2(
        @Query("type") type: String?,
        @Query("status") status: Int?,
        @Query("genre") gender: String?
    ): Call<BaseV2Response<DashboardContainer>>
}
