/*
 * Lists the notifications of the user named by the token header and marks some of them read.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.usersnotifications.Notification
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface UserNotificationsApi {

    @GET("v1/users/notifications")
    fun getUserNotifications(
        @Header("token") token: String
    ): Call<List<Notification>>

    /**
     * ids is a comma-separated list of notification ids.
     */
    @FormUrlEncoded
    @PUT("v1/users/notifications/read")
    fun setNotificationsAsRead(
        @Header("token") token: String,
        @Field("notifications") ids: String
    ): Call<Empty>
}
