/*
 * Defines the Q&A detail screen states: unloaded, error and loaded, each carrying an ExternalState
 * that defaults to a logged-out user. LoadedState holds the question, answers, reply draft,
 * attachment, paging data and loading flags that QnaDetailModels.loaded turns into a view model.
 * canPublish decides from that draft whether a reply can be sent.
 */
package com.norleria.imamma.community.qna_detail.models

import com.norleria.imamma.community.ANSWER_MAXIMUM_CHARACTERS
import com.norleria.imamma.community.ANSWER_MINIMUM_CHARACTERS
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.paging.PagingData

/**
 * Each subclass overrides externalState with its own constructor property, so it can be read from
 * any state without a cast.
 */
sealed class QnaDetailState(
    open val externalState: ExternalState = ExternalState.getDefault(),
) {
    data class UnloadedState(
        override val externalState: ExternalState = ExternalState.getDefault(),
    ) : QnaDetailState() {
        /**
         * Prints only the state's name rather than the generated data-class field dump.
         */
        override fun toString(): String {
            return "UnloadedState"
        }
    }

    data class ErrorState(
        val selectedOrdering: QnaOrder,
        override val externalState: ExternalState = ExternalState.getDefault(),
    ) : QnaDetailState() {
        override fun toString(): String {
            return "ErrorState"
        }
    }

    data class LoadedState(
        override val externalState: ExternalState = ExternalState.getDefault(),
        val question: QnaDetailView.Qna,
        val selectedOrdering: QnaOrder,
        val answers: QnaDetailView.Answers,
        val replyText: String,
        val reportedByMe: Boolean,
        val isPublishingReply: Boolean,
        val pagingData: PagingData,
        val imageAttachment: ImageAttachment,
        val loadingQuestion: Boolean,
        val loadingAnswers: Boolean
    ) : QnaDetailState() {
        override fun toString(): String {
            // trimIndent strips the shared leading indentation of the raw string, so each field
            // prints on its own flush-left line.
            return """
                LoadedState
                externalState: $externalState
                question: $question
                selectedOrdering: $selectedOrdering
                answers: $answers
                replyText: $replyText
                reportedByMe: $reportedByMe
                isPublishingReply: $isPublishingReply
                pagingData: $pagingData
                imageAttachment: $imageAttachment
            """.trimIndent()
        }
    }
}

fun QnaDetailState.LoadedState.canPublish(): Boolean {
    // Both bounds are inclusive: 2 and 300 characters pass, while 1 or 301 fail.
    val validReply = replyText.length in ANSWER_MINIMUM_CHARACTERS..ANSWER_MAXIMUM_CHARACTERS
    val validImageAttachment = imageAttachment.image is ImageAttachment.Image.ByteArray
    // Either part is enough, so a 1-character reply with a ByteArray image can be published, but
    // nothing can be while a reply is already being published.
    return (validReply || validImageAttachment) && !isPublishingReply
}
