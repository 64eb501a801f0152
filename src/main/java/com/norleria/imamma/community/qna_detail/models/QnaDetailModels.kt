/*
 * Turns Q&A detail states into view models for the screen. loaded reads a LoadedState and builds
 * the question card, the ordering choice, the answers and a reply bar, and sets the disabled flag.
 * replyBar picks between a silenced bar and an enabled input. validCharacterCount hides the
 * character counter until the reply nears its 300-character limit.
 */
package com.norleria.imamma.community.qna_detail.models

import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.imamma.community.ANSWER_MAXIMUM_CHARACTERS
import com.norleria.imamma.community.REMAINING_CHAR_COUNT_TO_SHOW_COUNT
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.models.CharacterCount
import com.norleria.imamma.community.models.characterCount
import com.norleria.imamma.community.qna_detail.QnaDetailUtils
import com.norleria.imamma.models.ImageAttachment
import kotlinx.datetime.LocalDateTime

object QnaDetailModels {

    fun loaded(state: QnaDetailState.LoadedState): QnaDetailView.Model {

        val replyBar = replyBar(
            state.externalState.silenced,
            state.replyText,
            state.imageAttachment,
            state.canPublish(),
            state.isPublishingReply
        )

        // Controls are disabled while a reply is being published or while the question or the
        // answers are still loading.
        return QnaDetailView.Model.Loaded(
            question = QnaDetailView.Qna(
                state.question.serverID,
                state.question.content,
                state.question.attachment,
                state.question.username,
                state.question.avatar,
                state.question.date,
                state.question.commentsCount,
                state.question.category,
                QnaDetailUtils.viewType(state.externalState.username, state.question.username)
            ),
            advertising = QnaDetailUtils.advertisingSpace(),
            ordering = if (state.question.commentsCount > 0) {
                // Ordering is offered only when the question has comments, with Popular and Recent
                // as options and the state's current choice selected; otherwise it is null.
                QnaDetailView.Ordering(
                    QnaOrder.Popular,
                    QnaOrder.Recent,
                    state.selectedOrdering
                )
            } else null,
            answers = state.answers,
            reportedByMe = state.reportedByMe,
            replyBar = replyBar,
            loading = state.isPublishingReply || state.loadingQuestion || state.loadingAnswers
        )
    }

    fun error(): QnaDetailView.Model = QnaDetailView.Model.Error()

    fun loading(): QnaDetailView.Model = QnaDetailView.Model.Loading

    /**
     * The silenced bar wins only while the silence end time is still in the future, so a null or
     * past time falls through to the enabled bar.
     */
    internal fun replyBar(
        silencedDateTime: LocalDateTime?,
        replyText: String,
        imageAttachment: ImageAttachment,
        canPublish: Boolean,
        isPublishingReply: Boolean
    ): QnaDetailView.ReplyBar = if (silencedDateTime != null && silencedDateTime > currentLocalDateTime()) {
        QnaDetailView.ReplyBar.Silenced(silencedDateTime)
    } else {
        // The counter uses the same ANSWER_MAXIMUM_CHARACTERS limit as canPublish; the negated and
        // plain publishing flags are both passed, so one is always the opposite of the other.
        QnaDetailView.ReplyBar.Enabled(
            characterCount(replyText, ANSWER_MAXIMUM_CHARACTERS).validCharacterCount(),
            imageAttachment,
            canPublish,
            !isPublishingReply,
            isPublishingReply
        )
    }

    // The count is only shown once REMAINING_CHAR_COUNT_TO_SHOW_COUNT or fewer characters remain
    internal fun CharacterCount.validCharacterCount() = if (remainingCharacters > REMAINING_CHAR_COUNT_TO_SHOW_COUNT) {
        // For example, 51 remaining characters gives null, while 50 or 40 returns the count
        // itself.
        null
    } else {
        this
    }
}
