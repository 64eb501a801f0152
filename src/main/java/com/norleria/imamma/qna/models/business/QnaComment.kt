/*
 * Holds one Q&A comment ready for display: its author, when it was posted, its likes and whether
 * the current user liked it.
 */
package com.norleria.imamma.qna.models.business

import kotlinx.datetime.LocalDateTime

data class QnaComment(
    val serverID: Long,
    val createdDateTime: LocalDateTime,
    val likesCount: Int,
    val currentUserLiked: Boolean,
    val userID: Long,
    val username: String,
    val avatar: String,
    val content: String?,
    val attachment: String?
)
