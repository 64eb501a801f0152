/*
 * Models a user parsed from JSON with nested picture, language, profile, role, flags, rank and
 * notifications. Two transient strings, userName and formattedPhone, are recomputed by their
 * getters from profile and phone on every read. The test field sits outside the constructor, so it
 * takes no part in equals, hashCode or copy.
 */
package com.norleria.models.domain.auth

import android.telephony.PhoneNumberUtils
import com.norleria.models.domain.testing.UserTest
import com.norleria.models.domain.usersnotifications.Notification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id")                    val id                   : Long,
    @Json(name = "email")                 val email                : String,
    @Json(name = "name")                  val name                 : String?,
    @Json(name = "surname")               val surname              : String?,
    @Json(name = "phone")                 val phone                : String,
    @Json(name = "picture")               val profilePictures      : ProfilePictures?,
    @Json(name = "token")                 val token                : String ,
    @Json(name = "lang")                  val language             : Language?,
    @Json(name = "profile")               val profile              : Profile?,
    @Json(name = "role")                  val role                 : Role?,
    @Json(name = "flags")                 val flags                : Flags?,
    @Json(name = "rank")                  val rank                 : Rank?,
    @Json(name = "notifications")         val notifications        : List<Notification>?,
){

    /**
     * Mutable and declared in the body, so copy() gives the new instance null here.
     */
    @Json(name = "test") var test: UserTest? = null

    /**
     * Kept out of serialization; each read rewrites the field from profile, so a null profile
     * yields an empty string.
     */
    @Transient
    var userName : String = ""
        private set
        get(){
            field = profile?.userName ?: ""
            return field
        }

    @Transient
    var formattedPhone : String = ""
        private set
        get(){
            // Formats with Italian conventions; if formatNumber returns null, the raw phone string
            // is returned unchanged.
            field = PhoneNumberUtils.formatNumber(phone, "IT") ?: phone
            return field
        }

    /**
     * Seeds the backing fields, though the getters overwrite them on every read.
     */
    init {
        userName = profile?.userName ?: ""
        formattedPhone = phone
    }
}
