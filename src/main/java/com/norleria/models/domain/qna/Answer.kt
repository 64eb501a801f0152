/*
 * Maps a Q&A answer's JSON onto this immutable model through a Moshi-generated adapter, including
 * like counts, the logged user's reactions and the author.
 */
package com.norleria.models.domain.qna

import com.norleria.models.domain.dashboard.QnaUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Answer(
    @Json(name = "id") val id: Long,
    @Json(name = "content") val content: String,
    @Json(name = "created") val createdDateSeconds: Int,
    @Json(name = "likes") val likes: Int,
    @Json(name = "dislikes") val dislikes: Int,
    @Json(name = "hasLoggedUserLike") val currentUserLiked: Boolean,
    @Json(name = "hasLoggedUserDislike") val currentUserDisliked: Boolean,
    @Json(name = "user") val user: QnaUser
)
