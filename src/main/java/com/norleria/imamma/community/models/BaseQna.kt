/*
 * Contract for question-and-answer posts: author, category, content, attachment, comment count,
 * server ID and a kotlinx-datetime LocalDateTime with no time zone.
 */
package com.norleria.imamma.community.models

import com.norleria.imamma.community.enums.QnaCategory
import kotlinx.datetime.LocalDateTime

interface BaseQna {
    val attachment: String?
    val avatar: String?
    val category: QnaCategory
    val commentsCount: Int
    val content: String
    val date: LocalDateTime
    val serverID: Long
    val username: String
}
