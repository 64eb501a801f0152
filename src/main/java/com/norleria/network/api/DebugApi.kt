/*
 * Reports an exception to the server as a form post with message, stack trace, extra data and user
 * id.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface DebugApi {

    /**
     * token and platform have defaults, so a call such as logException(message = m, stackTrace =
     * s, extra = e, userId = u) fills only the four required fields.
     */
    @POST("v1/log/exception")
    @FormUrlEncoded
    fun logException(
        @Header("token") token: String = "YOUR_DEBUG_TOKEN",
        @Field("platform") platform: String = "android",
        @Field("message") message: String,
        @Field("stackTrace") stackTrace: String,
        @Field("extra") extra: String,
        @Field("user_id") userId: String,
    ): Call<Empty>
}
