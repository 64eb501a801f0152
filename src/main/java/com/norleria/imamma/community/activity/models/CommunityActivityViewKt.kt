/*
 * Converts business notifications, questions and the user's own comments into view activity items.
 * Each mapper copies fields one to one, renaming counts and attachments.
 */
package com.norleria.imamma.community.activity.models

import com.norleria.imamma.community.enums.toComponentQnaCategory
import com.norleria.imamma.notifications.models.business.Notification
import com.norleria.imamma.qna.models.business.MyQnaComment
import com.norleria.imamma.qna.models.business.Qna

fun Notification.toNotificationItem(): CommunityActivityView.ActivityItem.Notification? {
    // When getFromString returns null for this type, no item is built and the function returns
    // null, so callers must filter out nulls.
    val pushNotificationType = CommunityActivityView.NotificationType.getFromString(type)
        ?: return null

    // Every converted notification is marked unread, and no read state is taken from the source.
    return CommunityActivityView.ActivityItem.Notification(
        id = id,
        commentID = sourceObjectID,
        qnaID = targetObjectID,
        content = content,
        date = date,
        userImage = sourceUser.picture,
        type = pushNotificationType,
        isRead = false
    )
}

fun Qna.toQnaItem() =
    CommunityActivityView.ActivityItem.Qna(
        serverID = serverID,
        content = content,
        attachment = attachment,
        username = username,
        avatar = avatar,
        date = createdDateTime,
        commentsCount = commentsCount,
        category = category.toComponentQnaCategory()
    )

/**
 * Answer items carry the parent question's id, content, author and date, so the answer can be
 * shown with its question.
 */
fun MyQnaComment.toAnswerItem() =
    CommunityActivityView.ActivityItem.Answer(
        answerID = serverID,
        numberOfLikes = likesCount,
        answerDate = createdDateTime,
        answerUserImage = avatar,
        answerUsername = username,
        answerImage = attachment,
        answerText = content,
        category = qnaCategory.toComponentQnaCategory(),
        serverID = qnaServerID,
        content = qnaContent,
        username = qnaUsername,
        avatar = qnaUserAvatar,
        date = qnaCreatedDateTime
    )
