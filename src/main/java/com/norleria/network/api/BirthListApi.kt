/*
 * Manages a shareable pregnancy page and the thank-you messages on it: create, read, update, and
 * add or delete thanks. Every call carries the session token header. A pregnancy is picked by
 * pregnancy_id, sent as a form field or a query value, while a thank is picked by its id in the
 * path.
 */
package com.norleria.network.api

import com.norleria.models.domain.birthlist.PregnancyPage
import com.norleria.models.domain.birthlist.Thank
import com.norleria.models.domain.empty.Empty
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BirthListApi {

    /**
     * allowThanks is the only non-null field, and os defaults to android. Null form fields such as
     * a missing theme are left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/pregnancy/share-page")
    fun createPage(
        @Header("token") token: String,
        @Field("pregnancy_id") pregnancyId: Long?,
        @Field("theme") theme: String?,
        @Field("link_baby_registry") birthListUrl: String?,
        @Field("allow_thanks") allowThanks: Boolean,
        @Field("os") os: String = "android"
    ): Call<PregnancyPage>

    /**
     * Every field after the token is nullable, so the PUT carries only the values given.
     * otp_confirmed_at takes a seconds value as an Int.
     */
    @FormUrlEncoded
    @PUT("v1/pregnancy/share-page")
    fun updatePage(
        @Header("token") token: String,
        @Field("pregnancy_id") pregnancyId: Long?,
        @Field("theme") theme: String?,
        @Field("link_baby_registry") birthListUrl: String?,
        @Field("active") active: Boolean?,
        @Field("allow_thanks") allowThanks: Boolean?,
        @Field("otp_confirmed_at") otpConfirmedDateTimeSeconds: Int?
    ): Call<PregnancyPage>

    /**
     * A null pregnancyId drops the query parameter from the URL.
     */
    @GET("v1/pregnancy/share-page")
    fun getPage(
        @Header("token") token: String,
        @Query("pregnancy_id") pregnancyId: Long?
    ): Call<PregnancyPage>

    /**
     * Returns the created Thank; a null comment is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/pregnancy/share-page/thanks")
    fun addThank(
        @Header("token") token: String,
        @Field("pregnancy_id") pregnancyId: Long?,
        @Field("comment") comment: String?,
    ): Call<Thank>

    /**
     * thankId fills {thanksId} in the path.
     */
    @DELETE("v1/pregnancy/share-page/thanks/{thanksId}")
    fun deleteThank(
        @Header("token") token: String,
        @Path("thanksId") thankId: Long
    ): Call<Empty>
}
