/*
 * Converts a network comment that embeds its parent question into one flat MyQnaComment. Comment
 * fields come from the top level and input.user, and question fields come from input.qna and
 * input.qna.user. Both timestamps go through localDateTime, and the raw category becomes a
 * BusinessQnaCategory.
 */
package com.norleria.imamma.qna.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.time.localDateTime
import com.norleria.imamma.qna.models.business.MyQnaComment
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.models.network.NetworkMyQnaComment

class MyQnaCommentMapper : Mapper<NetworkMyQnaComment, MyQnaComment> {

    override fun to(
        input: NetworkMyQnaComment
    ): MyQnaComment {

        // Only content gets a fallback: a null body becomes an empty string. avatar,
        // attachment and the qna fields are copied as received, and input.user, input.qna and
        // input.qna.user are read without null checks.
        return MyQnaComment(
            serverID = input.serverId,
            createdDateTime = input.createdDateTime.localDateTime(),
            likesCount = input.likesCount,
            userID = input.user.serverId,
            username = input.user.username,
            avatar = input.user.picture,
            content = input.content ?: "",
            attachment = input.attachment,

            qnaServerID = input.qna.serverId,
            qnaCreatedDateTime = input.qna.createdDateTime.localDateTime(),
            qnaContent = input.qna.content,
            qnaAttachment = input.qna.attachment,
            qnaCategory = BusinessQnaCategory.fromValue(value = input.qna.category),
            qnaCommentsCount = input.qna.commentsCount,
            qnaUserID = input.qna.user.serverId,
            qnaUsername = input.qna.user.username,
            qnaUserAvatar = input.qna.user.picture,
        )

    }

}
