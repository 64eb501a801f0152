/*
 * Describes a chat user as decoded from JSON by a Moshi-generated adapter, keeping the _id string
 * and the numeric id key as two separate properties.
 */
package com.norleria.models.domain.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * banned, muted, muteReason and muteUntil are nullable, so decoding succeeds when those keys are
 * absent or null, while every non-null property must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "_id")              val chatId                  : String,
    @Json(name = "id")               val serverId                : Long,
    @Json(name = "username")         val userName                : String,
    @Json(name = "color")            val colorHex                : String,
    @Json(name = "picture")          val profilePictureUrl       : String?,
    @Json(name = "pictureThumb")     val profilePictureThumbUrl  : String?,
    @Json(name = "ranking")          val ranking                 : Int,
    @Json(name = "banned")           val banned                  : Boolean?,
    @Json(name = "mute_reason")      val muteReason              : String?,
    @Json(name = "mute_time")        val muteUntil               : Long?,
    @Json(name = "muted")            val muted                   : Boolean?,
)
