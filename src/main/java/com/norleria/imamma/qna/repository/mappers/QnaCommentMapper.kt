/*
 * Maps one NetworkQnaComment to a QnaComment field by field, converting the creation time through
 * localDateTime.
 */
package com.norleria.imamma.qna.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.time.localDateTime
import com.norleria.imamma.qna.models.business.QnaComment
import com.norleria.imamma.qna.models.network.NetworkQnaComment

class QnaCommentMapper : Mapper<NetworkQnaComment, QnaComment> {

    override fun to(
        input: NetworkQnaComment
    ): QnaComment {

        // avatar falls back to an empty string when the network value is null, so the
        // business model always gets a String. content, attachment and currentUserLiked are
        // copied as received.
        return QnaComment(
            serverID = input.serverId,
            createdDateTime = input.createdDateTime.localDateTime(),
            likesCount = input.likesCount,
            currentUserLiked = input.hasLoggedUserLike,
            userID = input.user.serverId,
            username = input.user.username,
            avatar = input.user.picture ?: "",
            content = input.content,
            attachment = input.attachment,
        )

    }

}
