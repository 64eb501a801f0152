/*
 * Describes a chat message as decoded from JSON by a Moshi-generated adapter, with each property
 * read from the key named in its @Json annotation and the parent field nesting another Message of
 * the same shape.
 */
package com.norleria.models.domain.chat

import android.net.Uri
import com.norleria.models.enums.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "_id")      val chatId                  : String,
    @Json(name = "author")   val author                  : UserInfo?,
    @Json(name = "body")     val body                    : String,
    @Json(name = "tempId")   val tempId                  : String?,
    @Json(name = "type")     val type                    : MessageType,
    @Json(name = "dateSent") val sendDateMillis          : Long,
    @Json(name = "dateAdded")val addedDateMillis         : Long,
    @Json(name = "parent")   val parent                  : Message?,
    @Json(name = "image")    val imageUrl                : String?,
    @Json(name = "imageThumb")val imageThumbUrl          : String?,
    @Json(name = "url")      val url                     : String?,
    @Transient val tempImageUri      : Uri? = null
)
