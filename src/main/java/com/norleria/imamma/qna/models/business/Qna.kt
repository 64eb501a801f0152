/*
 * Holds one question with its author, category, comment count and attached comment list.
 * Attachment and avatar are non-null here, unlike in MyQnaComment.
 */
package com.norleria.imamma.qna.models.business

import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory

import kotlinx.datetime.LocalDateTime

data class Qna(
    val serverID: Long,
    val createdDateTime: LocalDateTime,
    val content: String,
    val attachment: String,
    val category: BusinessQnaCategory,
    val commentsCount: Int,
    val comments: List<QnaComment>,
    val userID: Long,
    val username: String,
    val avatar: String,
)
