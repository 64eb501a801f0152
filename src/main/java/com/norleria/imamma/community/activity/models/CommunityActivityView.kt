/*
 * Defines the state, intents, internal actions and one-off events of an MVI screen that lists the
 * user's community activity: notifications, their own questions and their own comments. Each
 * Intent and each InternalActions entry carries one of the marker interfaces at the bottom,
 * splitting them into asynchronous work (AsyncAction) and synchronous results that either change
 * the Model (StateAction) or emit a SingleEvent (SingleEventAction). The three feeds share one
 * parallel set of actions: loading, empty, first page, appended page, error and next-page status.
 * The SingleEvent cases match the SingleEventAction internal actions plus the GoToQna intent one
 * to one.
 */
package com.norleria.imamma.community.activity.models

import com.norleria.core.errors.KTError
import com.norleria.core.utils.string.contentEquals
import com.norleria.imamma.community.activity.enums.ActivityFilter
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.paging.PagingData
import com.norleria.mvi.AbstractMviView
import kotlinx.datetime.LocalDateTime

/**
 * Binds the base MVI view to the Model, SingleEvent and Intent types declared below, so any
 * implementation must render exactly this Model and handle exactly these intents.
 */
abstract class CommunityActivityView : AbstractMviView<CommunityActivityView.Model, CommunityActivityView.SingleEvent, CommunityActivityView.Intent>() {

    /**
     * The whole screen state is the chosen filter plus the page status, so switching filter and
     * loading pages both produce a new Model rather than changing fields in place.
     */
    data class Model(val activityFilterSelected: ActivityFilter, val activityPageStatus: ActivityPageStatus)

    /**
     * Sealed, so a `when` over list rows can cover Notification, Qna and Answer without an else
     * branch.
     */
    sealed class ActivityItem {
        data class Notification(
            val id: Long,
            val commentID: Long,
            val qnaID: Long,
            val content: String,
            val date: LocalDateTime,
            val userImage: String?,
            val isRead: Boolean,
            val type: NotificationType
        ) : ActivityItem() {
            /**
             * Folds every constructor property into the hash with the usual 31 multiplier, in
             * declaration order, so it stays consistent with equals below.
             */
            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + commentID.hashCode()
                result = 31 * result + qnaID.hashCode()
                result = 31 * result + content.hashCode()
                result = 31 * result + date.hashCode()
                // A null userImage adds 0, so two notifications that differ only by null versus a
                // string whose hash is 0 get the same hash; equals still tells them apart.
                result = 31 * result + (userImage?.hashCode() ?: 0)
                result = 31 * result + isRead.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }

            /**
             * Compares all eight properties, so toggling isRead alone makes two notifications
             * unequal and list diffing sees a changed row.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Requires the exact same runtime class, so a Notification is never equal to any
                // other ActivityItem.
                if (other == null || this::class != other::class) return false

                other as Notification

                if (id != other.id) return false
                if (commentID != other.commentID) return false
                if (qnaID != other.qnaID) return false
                if (content != other.content) return false
                if (date != other.date) return false
                if (userImage != other.userImage) return false
                if (isRead != other.isRead) return false
                return type == other.type
            }
        }

        /**
         * Implements BaseQna by passing every BaseQna property in through the constructor.
         */
        data class Qna(
            override val serverID: Long,
            override val content: String,
            override val attachment: String?,
            override val username: String,
            override val avatar: String?,
            override val date: LocalDateTime,
            override val commentsCount: Int,
            override val category: QnaCategory,
        ) : ActivityItem(), BaseQna {
            /**
             * Hash covers every property, so two rows for the same serverID still differ when
             * content, commentsCount or any other field differs.
             */
            override fun hashCode(): Int {
                var result = serverID.hashCode()
                result = 31 * result + content.hashCode()
                result = 31 * result + (attachment?.hashCode() ?: 0)
                result = 31 * result + username.hashCode()
                result = 31 * result + (avatar?.hashCode() ?: 0)
                result = 31 * result + date.hashCode()
                // The Int count is added directly without hashCode(); for example, a prior result
                // of 10 with commentsCount 3 gives 31 * 10 + 3 = 313.
                result = 31 * result + commentsCount
                result = 31 * result + category.hashCode()
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || this::class != other::class) return false

                other as Qna

                if (serverID != other.serverID) return false
                if (content != other.content) return false
                if (attachment != other.attachment) return false
                if (username != other.username) return false
                if (avatar != other.avatar) return false
                if (date != other.date) return false
                if (commentsCount != other.commentsCount) return false
                return category == other.category
            }
        }

        /**
         * Holds the user's answer (the answer-prefixed fields) together with the question it
         * belongs to (the BaseQna overrides), so one row can show both.
         */
        data class Answer(
            val answerID: Long,
            val numberOfLikes: Int,
            val answerDate: LocalDateTime,
            val answerUserImage: String?,
            val answerUsername: String,
            val answerImage: String?,
            val answerText: String,
            override val category: QnaCategory,
            override val serverID: Long,
            override val content: String,
            override val username: String,
            override val avatar: String?,
            override val date: LocalDateTime
        ) : ActivityItem(), BaseQna {
            /**
             * Always null, so an Answer row never exposes the question's attachment through
             * BaseQna.
             */
            override val attachment: String?
                get() = null

            /**
             * Always 0, since the comment count is not part of this item.
             */
            override val commentsCount: Int
                get() = 0

            /**
             * Leaves out attachment and commentsCount; both are constant getters, so every
             * instance would add the same amount and the hash still agrees with equals.
             */
            override fun hashCode(): Int {
                var result = answerID.hashCode()
                result = 31 * result + numberOfLikes
                result = 31 * result + answerDate.hashCode()
                result = 31 * result + (answerUserImage?.hashCode() ?: 0)
                result = 31 * result + answerUsername.hashCode()
                result = 31 * result + (answerImage?.hashCode() ?: 0)
                result = 31 * result + answerText.hashCode()
                result = 31 * result + category.hashCode()
                result = 31 * result + serverID.hashCode()
                result = 31 * result + content.hashCode()
                result = 31 * result + username.hashCode()
                result = 31 * result + (avatar?.hashCode() ?: 0)
                result = 31 * result + date.hashCode()
                return result
            }

            /**
             * Checks the thirteen constructor properties and skips the two constant getters, which
             * can never differ between two Answers.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || this::class != other::class) return false

                other as Answer

                if (answerID != other.answerID) return false
                if (numberOfLikes != other.numberOfLikes) return false
                if (answerDate != other.answerDate) return false
                if (answerUserImage != other.answerUserImage) return false
                if (answerUsername != other.answerUsername) return false
                if (answerImage != other.answerImage) return false
                if (answerText != other.answerText) return false
                if (category != other.category) return false
                if (serverID != other.serverID) return false
                if (content != other.content) return false
                if (username != other.username) return false
                if (avatar != other.avatar) return false
                if (date != other.date) return false
                return true
            }
        }
    }

    /**
     * Each case pairs with a fixed string that is matched exactly when notification data is mapped
     * into this enum.
     */
    enum class NotificationType(val string: String) {
        LikedYourAnswer("QNA_COMMENT_LIKE"),
        AnsweredYourQuestion("QNA_COMMENT");

        companion object {
            /**
             * Walks values() in declaration order and returns the first case whose string matches.
             * "QNA_COMMENT" gives AnsweredYourQuestion, "QNA_COMMENT_LIKE" gives LikedYourAnswer,
             * and any other text, including an empty string, gives null.
             */
            fun getFromString(value: String): NotificationType? {
                values().forEach {
                    // The match is on the whole string, so "QNA_COMMENT" does not pick
                    // LikedYourAnswer even though that value begins with it.
                    if (it.string contentEquals value) {
                        return it
                    }
                }
                // Callers must handle null for a type string they do not recognise.
                return null
            }
        }
    }

    /**
     * Intents the UI sends. Loading, reloading and paging are tagged AsyncAction, while filter
     * selection and navigation are tagged as synchronous actions.
     */
    sealed class Intent {
        object LoadFirstData : Intent(), AsyncAction
        object ReloadData : Intent(), AsyncAction
        object RequestNextPage : Intent(), AsyncAction
        /**
         * A StateAction, so choosing a filter updates activityFilterSelected in the Model
         * directly.
         */
        data class SelectActivityFilter(val activityFilter: ActivityFilter) : Intent(), StateAction
        /**
         * A SingleEventAction carrying the same two ids as SingleEvent.GoToQna. A null idComment
         * means the question is opened without a target comment.
         */
        data class GoToQna(val idQuestion: Long, val idComment: Long?) : Intent(), SingleEventAction
    }

    /**
     * Actions produced while handling intents rather than sent by the UI. Each feed
     * (notifications, questions, comments) has its own Loading, Empty, Success, Append, Error and
     * NextPage variant.
     */
    object InternalActions {
        /**
         * Carries an ExternalState into the screen as a StateAction.
         */
        data class UpdateExternalState(val externalState: ExternalState) : StateAction

        object LoadingNotifications : StateAction
        object LoadingMyQuestions : StateAction
        object LoadingMyComments : StateAction

        object EmptyNotifications : StateAction
        object EmptyMyQuestions : StateAction
        object EmptyMyComments : StateAction

        /**
         * Each Success action carries the items, the PagingData to use for the next request and
         * whether more pages exist.
         */
        data class SuccessNotifications(val notifications: List<ActivityItem.Notification>, val pagingData: PagingData, val morePagesAvailable: Boolean) : StateAction
        data class SuccessMyQuestions(val questions: List<ActivityItem.Qna>, val pagingData: PagingData, val morePagesAvailable: Boolean) : StateAction
        data class SuccessMyComments(val answers: List<ActivityItem.Answer>, val pagingData: PagingData, val morePagesAvailable: Boolean) : StateAction

        /**
         * Append variants have the same shape as Success, so a later page keeps its own PagingData
         * and flag for the request after it.
         */
        data class AppendNotifications(val notifications: List<ActivityItem.Notification>, val pagingData: PagingData, val morePagesAvailable: Boolean) : StateAction
        data class AppendMyQuestions(val questions: List<ActivityItem.Qna>, val pagingData: PagingData, val morePagesAvailable: Boolean) : StateAction
        data class AppendMyComments(val comments: List<ActivityItem.Answer>, val pagingData: PagingData, val morePagesAvailable: Boolean) : StateAction

        /**
         * ktError is nullable, so an error can carry only a message.
         */
        data class ErrorNotifications(val messageError: String, val ktError: KTError?) : StateAction
        data class ErrorMyQuestions(val messageError: String, val ktError: KTError?) : StateAction
        data class ErrorMyComments(val messageError: String, val ktError: KTError?) : StateAction

        /**
         * Reports the state of the next-page request for one feed only, so each feed tracks its
         * paging on its own.
         */
        data class NextPageNotifications(val nextPageStatus:NextPageStatus) : StateAction
        data class NextPageQuestions(val nextPageStatus:NextPageStatus) : StateAction
        data class NextPageComments(val nextPageStatus:NextPageStatus) : StateAction

        /**
         * These three map to the SingleEvent cases of the same names, which are delivered once
         * rather than kept in the Model.
         */
        data class SilentError(val messageError: String) : SingleEventAction
        object ShowBannedBottomFeedback : SingleEventAction
        object ShowLoginBottomFeedback : SingleEventAction
    }


    /**
     * One-off effects such as bottom sheets, a silent error message and navigation. None of them
     * change the Model.
     */
    sealed class SingleEvent {
        object ShowBannedBottomFeedback : SingleEvent()
        object ShowLoginBottomFeedback : SingleEvent()
        /**
         * The message is called errorMessage here but messageError on InternalActions.SilentError,
         * so a mapping between the two must name each field.
         */
        data class SilentError(val errorMessage: String) : SingleEvent()
        data class GoToQna(val idQuestion: Long, val idComment: Long?) : SingleEvent()
    }

    /**
     * Marker interfaces with no members that only classify actions.
     */
    sealed interface Action
    sealed interface SyncAction : Action
    sealed interface AsyncAction : Action
    /**
     * StateAction and SingleEventAction both extend SyncAction, so every synchronous action either
     * changes state or emits an event.
     */
    sealed interface StateAction : SyncAction
    sealed interface SingleEventAction : SyncAction
}
