/*
 * Defines the contract for a question-and-answer detail screen in an MVI setup: the states it can
 * render, the one-time events it can react to, and the actions that drive it. Model holds screen
 * state and SingleEvent holds one-shot effects such as navigation, menus and feedback. Every
 * action carries marker interfaces that sort it into asynchronous work, a state change or a single
 * event. The UI sends Intent objects, while InternalActions carry results such as loaded pages,
 * upload progress and failures back into the same flow.
 */
package com.norleria.imamma.community.qna_detail.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.QnaOrder
import com.norleria.imamma.community.models.BaseAdvertising
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.models.CharacterCount
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.imamma.models.ImageAttachment
import com.norleria.mvi.AbstractMviView
import kotlinx.datetime.LocalDateTime

/**
 * The three type arguments tie AbstractMviView to the nested Model, SingleEvent and Action types,
 * so any state, event or action used with this view must come from them.
 */
abstract class QnaDetailView :
    AbstractMviView<QnaDetailView.Model, QnaDetailView.SingleEvent, QnaDetailView.Action>() {

    /**
     * Screen state is one of three cases. Error can be built with no arguments because both of its
     * fields default to null.
     */
    sealed class Model {
        object Loading : Model()
        data class Error(val errorMessage: String? = null, val ktError: KTError? = null) : Model()
        /**
         * Loaded has its own loading flag, so a busy state can be shown while the question and
         * answers stay on screen instead of switching back to Loading.
         */
        data class Loaded(
            val question: Qna,
            val advertising: Advertising,
            val ordering: Ordering?,
            val answers: Answers,
            val reportedByMe: Boolean,
            val replyBar: ReplyBar,
            val loading: Boolean
        ) : Model()
    }

    /**
     * One-shot effects for the UI, kept apart from Model so that they are not part of the screen
     * state.
     */
    sealed class SingleEvent {
        object GoBack : SingleEvent()
        object ShowMoreMenuForQuestion : SingleEvent()
        data class ShowMoreMenuForAnswer(val answer: Answer) : SingleEvent()
        object ShowReportMenuForQuestion : SingleEvent()
        data class ShowReportMenuForAnswer(val answer: Answer) : SingleEvent()
        data class GoToEditQna(val question: BaseQna) : SingleEvent()
        data class SilentError(val message: String, val error: KTError? = null) : SingleEvent()
        data class ShowError(val errorMessage: String, val error: KTError? = null) : SingleEvent()
        data class ShowTopFeedback(
            val messageType: MessageType,
            val topBarFeedbackType: TopBarFeedbackType
        ) : SingleEvent()

        object ShowBannedBottomFeedback : SingleEvent()
        object ShowLoginBottomFeedback : SingleEvent()
        object ScrollToFirstAnswer : SingleEvent()
        object ShowNewPhotoPicker : SingleEvent()
        /**
         * Data class equality compares ByteArray properties by reference, so two events holding
         * equal bytes in different arrays are not equal.
         */
        data class ShowEditPhotoPickerFromByteArray(val image: ByteArray) : SingleEvent()
        object EmptyReplyBarText : SingleEvent()
    }

    /**
     * Sent together with a TopBarFeedbackType in ShowTopFeedback, so the same message can appear
     * in more than one feedback style.
     */
    enum class MessageType {
        DeleteQuestionInProgress,
        DeleteQuestionCompleted,
        DeleteQuestionFailed,
        DeleteAnswerInProgress,
        DeleteAnswerCompleted,
        DeleteAnswerFailed,
        SetOrderingFailed,
        NoConnection,
        UploadCompleted,
        UploadFailed,
        Reported
    }

    /**
     * Adds viewType to the BaseQna fields, which marks the question as Mine or Other.
     */
    data class Qna(
        override val serverID: Long, // ID on server
        override val content: String,
        override val attachment: String?,
        override val username: String,
        override val avatar: String?,
        override val date: LocalDateTime,
        override val commentsCount: Int,
        override val category: QnaCategory,
        val viewType: ViewType
    ) : BaseQna

    data class Advertising(override val spaceName: String) : BaseAdvertising

    /**
     * Two sort options plus the current selection. Nothing here checks that selection matches one
     * of the two options.
     */
    data class Ordering(
        val orderingOption1: QnaOrder,
        val orderingOption2: QnaOrder,
        val selection: QnaOrder
    )

    /**
     * content is nullable but attachment is not, so an answer always carries an ImageAttachment
     * value even when it has no text.
     */
    data class Answer(
        val username: String,
        val avatar: String?,
        val date: LocalDateTime,
        val attachment: ImageAttachment,
        val content: String?,
        val numLikes: Int,
        val likedByMe: Boolean,
        val reportedByMe: Boolean,
        val viewType: ViewType,
        val serverID: Long
    )

    enum class ViewType {
        Other,
        Mine
    }

    /**
     * Pairs the answer list with a NextPageStatus, whereas the internal load results report paging
     * only as a morePagesAvailable boolean.
     */
    data class Answers(
        val items: List<Answer>,
        val nextPageStatus: NextPageStatus
    )

    /**
     * The reply bar is either Silenced, holding a timestamp, or Enabled with its own flags for
     * publishing, input and upload progress.
     */
    sealed class ReplyBar {
        data class Silenced(val silenced: LocalDateTime) : ReplyBar()
        data class Enabled(
            val characterCount: CharacterCount?,
            val imageAttachment: ImageAttachment,
            val publishButtonEnabled: Boolean,
            val replyBarEnabled: Boolean,
            val uploadInProgress: Boolean
        ) : ReplyBar()
    }

    /**
     * Action has two branches: AsyncAction, and SyncAction, which splits into StateAction and
     * SingleEventAction. A type can implement several of these markers at once.
     */
    sealed interface Action

    sealed interface SyncAction : Action

    sealed interface AsyncAction : Action

    sealed interface StateAction : SyncAction

    sealed interface SingleEventAction : SyncAction

    /**
     * Intent does not implement Action itself, so each case becomes an action only through the
     * marker interfaces it lists.
     */
    sealed class Intent {
        object Reload : Intent(), AsyncAction
        /**
         * Like the picker event, this data class compares its image ByteArray by reference.
         */
        data class SetImage(val image: ByteArray) : Intent(), StateAction
        object RemoveImage : Intent(), StateAction
        object OpenPhotos : Intent(), SingleEventAction
        object Publish : Intent(), AsyncAction
        data class SetText(val text: String) : Intent(), StateAction
        object ActionButtonForQuestion : Intent(), SingleEventAction
        data class ActionButtonForAnswer(val answer: Answer) : Intent(), SingleEventAction
        object ReportQuestion : Intent(), AsyncAction
        object DeleteQuestion : Intent(), AsyncAction
        object EditQuestion : Intent(), SingleEventAction
        data class ReportAnswer(val answer: Answer) : Intent(), AsyncAction
        data class DeleteAnswer(val answer: Answer) : Intent(), AsyncAction
        data class ToggleLikeAnswer(val answer: Answer) : Intent(), AsyncAction
        /**
         * SetOrdering is both an AsyncAction and a StateAction, so it falls into both groups.
         */
        data class SetOrdering(val ordering: QnaOrder) : Intent(), AsyncAction, StateAction
        object RequestNextPage : Intent(), AsyncAction
        data class QnaUpdated(val qna: BaseQna) : Intent(), StateAction
    }

    /**
     * These are actions but not Intents, so they carry results and steps that the UI does not
     * send.
     */
    object InternalActions {
        /**
         * commentID defaults to null, so a load can name only the question.
         */
        data class Load(val qnaID: Long, val commentID: Long? = null) : AsyncAction
        object LoadingQuestion : StateAction
        data class QuestionLoaded(
            val qna: BaseQna,
            val answers: List<Answer>,
            val morePagesAvailable: Boolean,
            val ordering: QnaOrder
        ) : StateAction

        object LoadQuestionFailed : StateAction
        object LoadingNextPage : StateAction
        data class NextPageLoaded(
            val answers: List<Answer>,
            val morePagesAvailable: Boolean
        ) : StateAction

        object LoadNextPageFailed : StateAction
        object QuestionReported : StateAction
        /**
         * Has the same name as SingleEvent.GoBack but is an action, and ShowTopFeedback below
         * follows the same pattern.
         */
        object GoBack : SingleEventAction

        data class AnswerReported(val answer: Answer) : StateAction
        data class AnswerLikeToggled(val answer: Answer) : StateAction
        data class AnswerDeleted(val answer: Answer) : StateAction

        data class UpdateExternalState(val externalState: ExternalState) : StateAction

        object UploadInProgress : StateAction
        /**
         * Carries the serverID of the uploaded item, while UploadFailed carries no data.
         */
        data class UploadCompleted(val serverID: Long) : StateAction
        object UploadFailed : StateAction
        data class ShowTopFeedback(
            val messageType: MessageType,
            val topBarFeedbackType: TopBarFeedbackType
        ) : SingleEventAction

        data class SilentError(val message: String, val error: KTError? = null) : SingleEventAction

        object ScrollToFirstAnswer : SingleEventAction
        object EmptyReplyBarText : SingleEventAction
    }
}
