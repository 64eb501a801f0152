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

        // userPicture falls back to an empty string when the network value is null, so the
        // business model always gets a String. content, attachment and hasLoggedUserLike are
        // copied as received.
        return QnaComment(
            commentServerID = input.serverId,
            createdDateTime = input.createdDateTime.localDateTime(),
            likes = input.likesCount,
            hasLoggedUserLike = input.hasLoggedUserLike,
            userServerID = input.user.serverId,
            userName = input.user.username,
            userPicture = input.user.picture ?: "",
            content = input.content,
            attachment = input.attachment,
        )

    }

}
