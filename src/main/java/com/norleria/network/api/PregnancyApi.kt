/*
 * Pregnancies of the token's user and their tools: contractions, kicks, exams, suitcases, and the
 * fetus sizes every pregnancy shares.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.pregnancy.Contraction
import com.norleria.models.domain.pregnancy.Exam
import com.norleria.models.domain.pregnancy.FetusSize
import com.norleria.models.domain.pregnancy.Kick
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.pregnancy.Suitcase
import com.norleria.models.domain.pregnancy.SuitcasePreset
import com.norleria.models.domain.pregnancy.UserExam
import com.norleria.models.domain.requests.AddKicksRequest
import com.norleria.models.domain.requests.CreateSuitcaseRequest
import com.norleria.models.domain.requests.UpdateExamRequest
import com.norleria.models.domain.requests.UpdateSuitcaseRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Declares Retrofit calls for the pregnancy service. Each method only builds a Call, and nothing
 * is sent until the caller executes or enqueues it. Calls about the user's own data send the
 * session token in a header named token. Fetus sizes, the exam catalogue and suitcase presets send
 * no token, so their answers are the same for every user. Deletions answer with Empty, and the
 * other writes return the object as the server stored it.
 */
interface PregnancyApi {

    /**
     * The Pregnancy goes out as the request body through the converter Retrofit was built with;
     * keep the returned copy, since it is what the server stored.
     */
    @POST("v1/pregnancy")
    fun addPregnancy(
        @Header("token") token: String,
        @Body pregnancy: Pregnancy
    ): Call<Pregnancy>

    /**
     * Uses the same path as addPregnancy, with PUT instead of POST, and puts no id in the path, so
     * only the body can say which pregnancy changes.
     */
    @PUT("v1/pregnancy")
    fun editPregnancy(
        @Header("token") token: String,
        @Body pregnancy: Pregnancy
    ): Call<Pregnancy>

    @GET("v1/pregnancy")
    fun getCurrentPregnancy(
        @Header("token") token: String
    ): Call<Pregnancy>

    /**
     * Where getCurrentPregnancy yields a single object, this yields every pregnancy of the user as
     * a list.
     */
    @GET("v1/pregnancy/history")
    fun getPregnanciesHistory(
        @Header("token") token: String
    ): Call<List<Pregnancy>>

    /**
     * The Long id is written into the path as its decimal text, so 42 gives v1/pregnancy/42.
     */
    @DELETE("v1/pregnancy/{pregnancyId}")
    fun deletePregnancy(
        @Header("token") token: String,
        @Path("pregnancyId") pregnancyId: Long
    ): Call<Empty>

    @POST("v1/pregnancy/contractions")
    fun addContraction(
        @Header("token") token: String,
        @Body contraction: Contraction
    ): Call<Contraction>

    @GET("v1/pregnancy/contractions")
    fun getContractionsHistory(
        @Header("token") token: String
    ): Call<List<Contraction>>

    @DELETE("v1/pregnancy/contractions/{contractionId}")
    fun deleteContraction(
        @Header("token") token: String,
        @Path("contractionId") contractionId: Long
    ): Call<Empty>

    /**
     * Returns the stored kicks in the order of the dates sent.
     */
    @POST("v1/pregnancy/kicks")
    fun addKicks(
        @Header("token") token: String,
        @Body request: AddKicksRequest
    ): Call<List<Kick>>

    @GET("v1/pregnancy/kicks")
    fun getKicks(
        @Header("token") token: String
    ): Call<List<Kick>>

    /**
     * ids is a comma-separated list of kick ids.
     */
    @DELETE("v1/pregnancy/kicks")
    fun deleteKicks(
        @Header("token") token: String,
        @Query("ids") ids: String
    ): Call<Empty>

    @GET("v1/pregnancy/fetus-sizes")
    fun getFetusSizes(): Call<List<FetusSize>>

    /**
     * lang is required and goes out as the lang query parameter. These exams are the shared
     * catalogue; getUserExams holds the user's own records.
     */
    @GET("v1/pregnancy/exams")
    fun getAvailableExams(
        @Query("lang") lang: String
    ): Call<List<Exam>>

    @GET("v1/pregnancy/user-exams")
    fun getUserExams(
        @Header("token") token: String
    ): Call<List<UserExam>>

    /**
     * examId picks the record in the path and the request body carries the changes; the updated
     * UserExam comes back.
     */
    @PUT("v1/pregnancy/user-exams/{examId}")
    fun updateExam(
        @Header("token") token: String,
        @Path("examId") examId: Long,
        @Body request: UpdateExamRequest
    ): Call<UserExam>

    @GET("v1/pregnancy/suitcases/presets")
    fun getSuitcasesPresets(): Call<List<SuitcasePreset>>

    @GET("v1/pregnancy/suitcases")
    fun getUserSuitcases(
        @Header("token") token: String
    ): Call<List<Suitcase>>

    @POST("v1/pregnancy/suitcases")
    fun createSuitcase(
        @Header("token") token: String,
        @Body request: CreateSuitcaseRequest
    ): Call<Suitcase>

    @PUT("v1/pregnancy/suitcases/{suitcaseId}")
    fun updateSuitcase(
        @Header("token") token: String,
        @Path("suitcaseId") suitcaseId: Long,
        @Body request: UpdateSuitcaseRequest
    ): Call<Suitcase>

    @DELETE("v1/pregnancy/suitcases/{suitcaseId}")
    fun deleteSuitcase(
        @Header("token") token: String,
        @Path("suitcaseId") suitcaseId: Long
    ): Call<Empty>
}
