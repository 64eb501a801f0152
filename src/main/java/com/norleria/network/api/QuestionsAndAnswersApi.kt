/*
 * The community questions and their answers: list, read, post, delete, report, like and dislike.
 * findBy is "popular" or "recent"; recent lists start from fromDateSeconds when it is given.
 */
package com.norleria.network.api

import com.norleria.models.domain.dashboard.Question
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.qna.Answer
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Declares Retrofit calls for the questions service. Every call sends the session token header,
 * and nothing goes out until the returned Call is executed or enqueued. Questions are sent as
 * multipart so that a picture can travel with the text. Answers, reports and likes use form fields
 * or no body at all.
 */
interface QuestionsAndAnswersApi {

    /**
     * fromDateSeconds defaults to null, and Retrofit leaves a null query parameter out of the URL,
     * so a plain call asks for the list with no start date.
     */
    @GET("v1/questions")
    fun getQuestions(
        @Header("token") token: String,
        @Query("find_by") findBy: String,
        @Query("from_date") fromDateSeconds: Int? = null
    ): Call<List<Question>>

    @GET("v1/questions/mine")
    fun getMyQuestions(
        @Header("token") token: String
    ): Call<List<Question>>

    @GET("v1/questions/{questionId}")
    fun getQuestion(
        @Header("token") token: String,
        @Path("questionId") questionId: Long
    ): Call<Question>

    /**
     * image is null for a question without a picture.
     */
    @Multipart
    @POST("v1/questions")
    fun addQuestion(
        @Header("token") token: String,
        @Part("content") question: RequestBody,
        @Part image: MultipartBody.Part?
    ): Call<Question>

    @DELETE("v1/questions/{questionId}")
    fun deleteQuestion(
        @Header("token") token: String,
        @Path("questionId") questionId: Long
    ): Call<Empty>

    /**
     * The reason travels as a form field, and the response carries no data beyond success or
     * failure.
     */
    @FormUrlEncoded
    @POST("v1/questions/{questionId}/report")
    fun reportQuestion(
        @Header("token") token: String,
        @Path("questionId") questionId: Long,
        @Field("reason") reason: String
    ): Call<Empty>

    /**
     * Takes the same find_by and from_date pair as getQuestions, scoped to one question by the id
     * in the path.
     */
    @GET("v1/questions/{questionId}/answers")
    fun getAnswers(
        @Header("token") token: String,
        @Path("questionId") questionId: Long,
        @Query("find_by") findBy: String,
        @Query("from_date") fromDateSeconds: Int? = null
    ): Call<List<Answer>>

    /**
     * Unlike addQuestion, this sends the text as a plain form field, so an answer cannot carry a
     * picture.
     */
    @FormUrlEncoded
    @POST("v1/questions/{questionId}/answers")
    fun answerQuestion(
        @Header("token") token: String,
        @Path("questionId") questionId: Long,
        @Field("content") answer: String
    ): Call<Answer>

    @FormUrlEncoded
    @POST("v1/questions/{questionId}/answers/{answerId}/report")
    fun reportAnswer(
        @Header("token") token: String,
        @Path("questionId") questionId: Long,
        @Path("answerId") answerId: Long,
        @Field("reason") reason: String
    ): Call<Empty>

    /**
     * Has no body parameter; the two ids in the path name the answer, and dislikeAnswer below is
     * built the same way.
     */
    @POST("v1/questions/{questionId}/answers/{answerId}/like")
    fun likeAnswer(
        @Header("token") token: String,
        @Path("questionId") questionId: Long,
        @Path("answerId") answerId: Long
    ): Call<Empty>

    @POST("v1/questions/{questionId}/answers/{answerId}/dislike")
    fun dislikeAnswer(
        @Header("token") token: String,
        @Path("questionId") questionId: Long,
        @Path("answerId") answerId: Long
    ): Call<Empty>
}
