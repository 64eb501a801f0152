/*
 * Converts question and comment models into the detail screen's view models, marking each item as
 * Mine or Other by comparing its author with the current username. BaseQna and Qna each have their
 * own mapper, and comments map one by one through a private converter. The resulting answer list
 * is what the state handler stores and later updates.
 */
package com.norleria.imamma.community.qna_detail

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.utils.string.contentEquals
import com.norleria.imamma.community.enums.toComponentQnaCategory
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.QnaComment

object QnaDetailUtils {

    /**
     * A null myUsername always yields Other, so nothing is shown as the user's own when no
     * username is known.
     */
    fun viewType(myUsername: String?, username: String): QnaDetailView.ViewType =
        if (myUsername != null && myUsername.contentEquals(username)) QnaDetailView.ViewType.Mine else QnaDetailView.ViewType.Other

    fun List<QnaComment>.asAnswers(myUsername: String?): List<QnaDetailView.Answer> = map {
        it.asAnswer(myUsername)
    }

    /**
     * Uses only the items of the page and drops its paging information.
     */
    fun PagedList<QnaComment>.asAnswers(myUsername: String?): List<QnaDetailView.Answer> =
        list.asAnswers(myUsername)

    fun BaseQna.toQnaDetailViewQna(myUsername: String?) =
        QnaDetailView.Qna(
            serverID = serverID,
            content = content,
            attachment = attachment,
            username = username,
            avatar = avatar,
            date = date,
            commentsCount = commentsCount,
            category = category,
            viewType = viewType(myUsername, username)
        )

    /**
     * Unlike the BaseQna mapper, this one takes createdDateTime and converts the category with
     * toComponentQnaCategory.
     */
    fun Qna.asDetailQna(myUsername: String?) =
        QnaDetailView.Qna(
            serverID = serverID,
            content = content,
            attachment = attachment,
            username = username,
            avatar = avatar,
            date = createdDateTime,
            commentsCount = commentsCount,
            category = category.toComponentQnaCategory(),
            viewType = viewType(myUsername, username)
        )

    /**
     * reportedByMe always starts false here, so report marks exist only in screen state. The
     * attachment is wrapped through imageFromUrl into an ImageAttachment.
     */
    private fun QnaComment.asAnswer(myUsername: String?): QnaDetailView.Answer =
        QnaDetailView.Answer(
            username = username,
            avatar = avatar,
            date = createdDateTime,
            attachment = ImageAttachment(ImageAttachment.Image.imageFromUrl(attachment)),
            content = content,
            numLikes = likesCount,
            likedByMe = currentUserLiked,
            reportedByMe = false,
            viewType = QnaDetailUtils.viewType(myUsername, username),
            serverID = serverID
        )

    /**
     * Returns an ad slot with a fixed placement name for this screen.
     */
    fun advertisingSpace(): QnaDetailView.Advertising =
        QnaDetailView.Advertising(
            spaceName = "qna_detail"
        )
}
