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
        sourceObjectId = sourceObjectID,
        targetObjectId = targetObjectID,
        message = content,
        date = date,
        userPicture = sourceUser.picture,
        notificationType = pushNotificationType,
        isUnread = true
    )
}

fun Qna.toQnaItem() =
    CommunityActivityView.ActivityItem.Qna(
        id = serverID,
        content = content,
        picture = attachment,
        username = username,
        userAvatar = avatar,
        createdDateTime = createdDateTime,
        answerCount = commentsCount,
        category = category.toComponentQnaCategory()
    )

/**
 * Answer items carry the parent question's id, content, author and date, so the answer can be
 * shown with its question.
 */
fun MyQnaComment.toAnswerItem() =
    CommunityActivityView.ActivityItem.Answer(
        id = serverID,
        favouritesCount = likesCount,
        createdDateTime = createdDateTime,
        avatar = avatar,
        username = username,
        picture = attachment,
        content = content,
        category = qnaCategory.toComponentQnaCategory(),
        qnaId = qnaServerID,
        qnaTitle = qnaContent,
        qnaUsername = qnaUsername,
        qnaUserAvatar = qnaUserAvatar,
        qnaCreatedDateTime = qnaCreatedDateTime
    )
