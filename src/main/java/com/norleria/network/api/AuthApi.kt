/*
 * Declares the account endpoints: login, registration, profile and picture updates, checks on
 * email, username and phone number, password changes, logout and account deletion. Retrofit builds
 * each request from the annotations, and nothing is sent until the returned Call is executed or
 * enqueued. Login, registration, forgotPassword and the email and username checks take no token.
 * The other calls put the session token in a header named token, so they only work once a session
 * exists.
 */
package com.norleria.network.api

import com.norleria.models.domain.auth.User
import com.norleria.models.domain.auth.ValidateEmailResponse
import com.norleria.models.domain.auth.ValidateNumberResponse
import com.norleria.models.domain.auth.ValidateUsernameResponse
import com.norleria.models.domain.empty.Empty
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
import retrofit2.http.PUT
import retrofit2.http.Part

interface AuthApi {

    /**
     * Sends email and password as form fields and returns the User the server builds from its
     * reply.
     */
    @POST("v1/login")
    @FormUrlEncoded
    fun login(
        @Field("email") email: String,
        @Field("password") password: String
    ): Call<User>

    /**
     * Removes the account tied to the token header, and the reply is read as Empty.
     */
    @DELETE("v1/users")
    fun deleteUser(@Header("token") token: String): Call<Empty>

    /**
     * Each value is its own multipart part, so the caller wraps every string in a RequestBody
     * first. The picture part is not nullable here, unlike in updateProfilePicture, so
     * registration always carries an image part.
     */
    @Multipart
    @POST("v1/users")
    fun register(
        @Part("email") email: RequestBody,
        @Part("name") name: RequestBody,
        @Part("surname") surname: RequestBody,
        @Part("password") password: RequestBody,
        @Part("confirm_password") confirmPassword: RequestBody,
        @Part("lang") language: RequestBody,
        @Part("username") username: RequestBody,
        @Part("marketing_owner") marketingOwnerAccepted: RequestBody,
        @Part("marketing_owner_for_thirds") marketingOwnerForThirdsAccepted: RequestBody,
        @Part("marketing_thirds") marketingThirdsAccepted: RequestBody,
        @Part("user_profilation") profilation: RequestBody,
        @Part("privacy_policy_rev_5_accepted") privacyPolicyRev5Accepted: RequestBody,
        @Part("town") town: RequestBody?,
        @Part("province") province: RequestBody?,
        @Part("address") address: RequestBody?,
        @Part("country") country: RequestBody?,
        @Part("birthdate") birthDateSeconds: RequestBody,
        @Part("confirm_sms_id") confirmSmsId: RequestBody,
        @Part("children_age") childrenAges: RequestBody,
        @Part("genre") gender: RequestBody?,
        @Part("reg_status") registrationStatus: RequestBody?,
        @Part picture: MultipartBody.Part?,
        @Part("source") source: RequestBody?
    ): Call<User>

    /**
     * Posts no body at all; the token header alone tells the server whose email to check.
     */
    @POST("v1/users/verifyEmail")
    fun verifyEmail(@Header("token") token: String): Call<Empty>

    /**
     * Sends the old, new and confirmation passwords as form fields in a PUT, and the reply is read
     * as Empty.
     */
    @FormUrlEncoded
    @PUT("v1/users/updatePassword")
    fun updatePassword(
        @Header("token") token: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
        @Field("confirm_new_password") confirmNewPassword: String
    ): Call<Empty>

    /**
     * The sc_token field has a fixed default, so callers normally pass only the token and the
     * number.
     */
    @FormUrlEncoded
    @POST("v1/users/validateNumber")
    fun validateNumber(
        @Header("token") token: String?,
        @Field("number") number: String,
        @Field("sc_token") secureToken: String = "YOUR_SC_TOKEN"
    ): Call<ValidateNumberResponse>

    /**
     * Takes no token header, so a value can be checked before any account exists.
     */
    @FormUrlEncoded
    @POST("v1/users/validateEmail")
    fun validateEmail(@Field("email") email: String): Call<ValidateEmailResponse>

    @FormUrlEncoded
    @POST("v1/users/validateUsername")
    fun validateUsername(@Field("username") username: String): Call<ValidateUsernameResponse>

    /**
     * Every field after the token defaults to null, and Retrofit leaves null form fields out of
     * the body, so a call changes only what it passes. For example, updateUser(token, username =
     * "x") sends just username. The flags are sent as Int values.
     */
    @FormUrlEncoded
    @PUT("v1/users")
    fun updateUser(
        @Header("token") token: String,
        @Field("email") email: String? = null,
        @Field("confirm_sms_id") confirmSmsId: Long? = null,
        @Field("marketing_owner") marketingOwnerAccepted: Int? = null,
        @Field("marketing_owner_for_thirds") marketingOwnerForThirdsAccepted: Int? = null,
        @Field("marketing_thirds") marketingThirdsAccepted: Int? = null,
        @Field("user_profilation") profilation: Int? = null,
        @Field("policy_version_4_0") policyAccepted: Int? = null,
        @Field("privacy_policy_rev_5_accepted") policy5Accepted: Int? = null,
        @Field("is_new_app") isNewApp: Int? = null,
        @Field("accept_15") accept15: Int? = null,
        @Field("accept_18") accept18: Int? = null,
        @Field("use_18") use18: Int? = null,
        @Field("newsletter") newsletter: Int? = null,
        @Field("flow_duration") flowDurationDays: Int? = null,
        @Field("period_length") periodLengthDays: Int? = null,
        @Field("username") username: String? = null,
        @Field("mcc_registration") mccRegistration: Int? = null,
        @Field("mcc_registration_success") mccRegistrationSuccess: Int? = null,
        @Field("mcc_thirds_auth") mccThirdsAuth: Int? = null,
        @Field("mcc_profilation_auth") mccProfilationAuth: Int? = null,
        @Field("mcc_skipped") mccSkipped: Int? = null,
        @Field("mcc_idutente") mccUserId: String? = null,
        @Field("mcc_utenteuid") mccUserUid: String? = null
    ): Call<User>

    /**
     * Uses GET with only the token header, and the reply is read as Empty.
     */
    @GET("v1/logout")
    fun logout(@Header("token") token: String): Call<Empty>

    /**
     * When picture is null, Retrofit leaves that part out, and the request carries only the token
     * header.
     */
    @Multipart
    @POST("v1/users/picture")
    fun updateProfilePicture(
        @Header("token") token: String,
        @Part picture: MultipartBody.Part? = null
    ): Call<User>

    /**
     * Takes no token, since it is meant for a user who cannot log in.
     */
    @FormUrlEncoded
    @POST("v1/users/forgotPassword")
    fun forgotPassword(@Field("email") email: String): Call<Empty>
}
