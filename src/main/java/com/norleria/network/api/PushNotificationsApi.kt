/*
 * Registers the device's push token with the profile used to target notifications, and schedules,
 * moves and removes the status notifications of this installation (uid).
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Declares Retrofit calls that send their data as form fields; no session token header is used,
 * and the push token itself travels as a field. registerNotificationsToken sends the profile
 * fields together with that token. The three status calls address one scheduled notification by
 * the uid in the path: POST creates it, PUT updates it and DELETE removes it.
 */
interface PushNotificationsApi {

    /**
     * A null field is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/push-notifications/token")
    fun registerNotificationsToken(
        @Field("token") token: String,
        @Field("user_id") userId: Long,
        @Field("user_status") userStatus: String?,
        @Field("pregnancy_month") pregnancyMonth: Int?,
        @Field("pregnancy_child_genre") pregnancyChildGenre: String?,
        @Field("pregnancy_twins") pregnancyTwins: Boolean?,
        @Field("post_pregnancy_country_code") postPregnancyCountryCode: String?,
        @Field("post_pregnancy_town") postPregnancyTown: String?,
        @Field("post_pregnancy_last_pregnancy") postPregnancyLastPregnancySeconds: Int?,
        @Field("post_pregnancy_last_child_genre") postPregnancyLastChildGenre: String?,
        @Field("post_pregnancy_children_ages") postPregnancyChildAges: String?,
        @Field("marketing") marketing: Int,
        @Field("os") os: String = "android"
    ): Call<Empty>

    /**
     * atSeconds is a time counted in seconds and travels as a form field next to title,
     * description and type.
     */
    @FormUrlEncoded
    @POST("v1/push-notifications/status/{uid}")
    fun scheduleStatusNotification(
        @Path("uid") uid: String,
        @Field("token") token: String,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("type") type: String,
        @Field("at") atSeconds: Int
    ): Call<Empty>

    /**
     * Sends only the push token for uid, with none of the title, type or time fields that
     * scheduling takes.
     */
    @FormUrlEncoded
    @PUT("v1/push-notifications/status/{uid}")
    fun updateStatusNotification(
        @Path("uid") uid: String,
        @Field("token") token: String
    ): Call<Empty>

    /**
     * Retrofit allows form fields only on methods that have a body, so this DELETE passes type as
     * a query parameter instead.
     */
    @DELETE("v1/push-notifications/status/{uid}")
    fun removeStatusNotification(
        @Path("uid") uid: String,
        @Query("type") type: String
    ): Call<Empty>
}
