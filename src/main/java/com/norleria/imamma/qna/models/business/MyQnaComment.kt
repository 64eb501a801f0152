/*
 * Holds one of the user's own comments together with a flattened copy of its parent question's
 * fields, prefixed qna. Both the comment and its question can then be read from a single object.
 */
package com.norleria.imamma.qna.models.business

import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory

import kotlinx.datetime.LocalDateTime

data class MyQnaComment(
    val serverID: Long,
    val createdDateTime: LocalDateTime,
    val likesCount: Int,
    val userID: Long,
    val username: String,
    val avatar: String?,
    val content: String,
    val attachment: String?,
    val qnaServerID: Long,
    val qnaCreatedDateTime: LocalDateTime,
    val qnaContent: String,
    val qnaAttachment: String?,
    val qnaCategory: BusinessQnaCategory,
    val qnaCommentsCount: Int,
    val qnaUserID: Long,
    val qnaUsername: String,
    val qnaUserAvatar: String?,
)
