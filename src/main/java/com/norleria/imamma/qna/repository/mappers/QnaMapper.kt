/*
 * Maps a NetworkQna, with any embedded comments, into a business Qna. Top-level fields are copied
 * or converted directly. Each embedded comment is handed, in list order, to the injected mapper,
 * which can be any Mapper of NetworkQnaComment to QnaComment, such as QnaCommentMapper.
 */
package com.norleria.imamma.qna.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.time.localDateTime
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.models.network.NetworkQnaComment

class QnaMapper constructor(
    private val qnaCommentMapper: Mapper<NetworkQnaComment, QnaComment>,
) : Mapper<NetworkQna, Qna> {

    override fun to(
        input: NetworkQna
    ): Qna {

        // A null attachment and a null user picture both become empty strings, and a null comments
        // list becomes an empty list, so comments is never null. commentsCount is copied from the
        // server, not derived from that list: a question sent with commentsCount 12 and two
        // embedded comments keeps 12.
        return Qna(
            serverID = input.serverId,
            createdDateTime = input.createdDateTime.localDateTime(),
            content = input.content,
            attachment = input.attachment ?: "",
            category = BusinessQnaCategory.fromValue(value = input.category),
            commentsCount = input.commentsCount,
            comments = input.comments?.map { qnaCommentMapper.to(it) } ?: emptyList(),
            userID = input.user.serverId,
            username = input.user.username,
            avatar = input.user.picture ?: "",
        )

    }

}
