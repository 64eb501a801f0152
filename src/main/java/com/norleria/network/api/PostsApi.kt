/*
 * Creates posts with an image, comments on posts, and likes or dislikes them. No call here sends a
 * token header, and creating a post or a comment returns an Id.
 */
package com.norleria.network.api

import com.norleria.models.domain.common.Id
import com.norleria.models.domain.empty.Empty
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PostsApi {


    /**
     * image is not nullable, so every post carries an image part; content is a text part the
     * caller wraps in a RequestBody.
     */
    @Multipart
    @POST("v1/post")
    fun addPost(
            @Part("content") content: RequestBody,
            @Part image: MultipartBody.Part
    ): Call<Id>

    /**
     * The comment text goes in the form field content, and postId, an Int here, fills {postId}.
     */
    @FormUrlEncoded
    @POST("v1/post/{postId}/comment")
    fun commentPost(
            @Path("postId") postId: Int,
            @Field("content") message: String
    ): Call<Id>

    /**
     * Posts with no body and reads the reply as Empty; likePost below follows the same shape on
     * its own path.
     */
    @POST("v1/post/{postId}/dislike")
    fun dislikePost(
            @Path("postId") postId: Int
    ): Call<Empty>

    @POST("v1/post/{postId}/like")
    fun likePost(
            @Path("postId") postId: Int
    ): Call<Empty>
}
