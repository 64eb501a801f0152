/*
 * Declares the main chat screen's MVI contract: user Intents and InternalActions are the inputs,
 * Model is the screen state to render, and SingleEvent holds one-off navigation or feedback.
 * Marker interfaces classify each action, so that StateAction values are those that change the
 * Model, SingleEventAction values are those that map to a SingleEvent, and AsyncAction values may
 * be handled asynchronously. There are only declarations here, with no logic.
 */
package com.norleria.imamma.community.main_chat.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.community.models.BaseAdvertising
import com.norleria.imamma.community.models.BaseChat
import com.norleria.imamma.community.models.Chat
import com.norleria.mvi.MviView

abstract class MainChatView : MviView<MainChatView.Model, MainChatView.SingleEvent, MainChatView.Intent> {

    /**
     * A class can implement several markers at once, so a single action can pass more than one
     * type check, as GoToChat does.
     */
    sealed interface Action
    sealed interface SyncAction : Action
    sealed interface AsyncAction : Action
    sealed interface StateAction : SyncAction
    sealed interface SingleEventAction : SyncAction

    // - User actions
    sealed class Intent {
        /**
         * Carries a ChatItem.Chat, while SingleEvent.GoToChat takes a BaseChat; because
         * ChatItem.Chat implements BaseChat, the same object can be handed on without conversion.
         */
        data class GoToChat(val chat: ChatItem.Chat) : Intent(), AsyncAction, SingleEventAction
        object GoToMore : Intent(), AsyncAction
        object LoadChats : Intent(), AsyncAction
        data class EnabledFilter(val filter: Filter) : Intent(), AsyncAction
    }

    // - Internal actions
    object InternalAction {
        /**
         * This is both a StateAction and an AsyncAction, so it may change the Model and may also
         * be processed asynchronously.
         */
        data class UpdateExternalState(val externalState: ExternalState) : StateAction, AsyncAction

        object LoadingStarted : StateAction
        data class LoadingFailed(val errorMessage: String, val error: KTError?) : StateAction
        /**
         * The chats are grouped per FilterType key, with one list for each type.
         */
        data class Success(
            val chatsFiltered: Map<FilterType, List<Chat>>,
            val lastChats: LastChats
        ) : StateAction

        data class UpdateFilter(val filters: List<Filter>) : StateAction
        data class UpdateLastChat(val lastChats: LastChats) : StateAction
        data class GoToMore(val chats: List<ChatItem.Chat>, val filter: FilterType) : SingleEventAction
        data class SilentError(val errorMessage: String, val ktError: KTError? = null) : SingleEventAction
        object ShowNeedLogin : SingleEventAction
        object ShowBanned : SingleEventAction
    }

    // - State of screen
    sealed class Model {
        object Loading : Model()
        data class Error(val errorMessage: String, val ktError: KTError?) : Model()
        /**
         * The button can be null, so anything that renders this state has to handle it being
         * absent.
         */
        data class Loaded(
            val chatList: List<ChatGroup>,
            val filters: List<Filter>,
            val lastRooms: List<ChatItem.Chat>,
            val button: ButtonType?
        ) : Model()
    }

    // - One time events
    sealed class SingleEvent {
        data class GoToChat(val chat: BaseChat) : SingleEvent()
        object NeedLoginBottomFeedback : SingleEvent()
        object BannedBottomFeedback : SingleEvent()
        data class SilentError(val errorMessage: String, val ktError: KTError?) : SingleEvent()
        data class Error(val errorMessage: String, val error: KTError?) : SingleEvent()
        data class GoToMore(val chats: List<ChatItem.Chat>, val filter: FilterType) : SingleEvent()
    }

    data class Filter(
        val filterType: FilterType,
        val enabled: Boolean,
    )

    /**
     * The title string is separate from the constant's name, so Baby carries the title "child" and
     * the name and title cannot be used interchangeably.
     */
    enum class FilterType(val title: String) {
        Baby("child"),
        Pregnancy("pregnancy"),
        Fertility("fertility"),
        PostPartum("post_partum"),
    }

    enum class TitleType {
        PregnancyForYou,
        BabyForYou,
        Thematic
    }

    enum class ButtonType {
        Pregnancy,
        Baby
    }

    data class ChatGroup(
        val chats: List<ChatItem>,
        val titleType: TitleType
    )

    sealed class ChatItem {
        /**
         * The trimester defaults to 0, while month and the child month range default to null. The
         * index field has no override, so it belongs only to this class, and as a data class field
         * it also takes part in equality checks.
         */
        data class Chat(
            override val chatId: String,
            override val title: String,
            override val image: String,
            override val onlineUsers: Int,
            override val roomType: String,
            override val order: Int = 0,
            override val trimester: Int? = 0,
            override val month: Int? = null,
            override val thematic: Boolean = false,
            override val childMonthsFrom: Int? = null,
            override val childMonthsTo: Int? = null,
            override val twins: Boolean = false,
            val index: Int = 0
        ) : ChatItem(), BaseChat

        /**
         * An advertising entry in a ChatGroup carries only its spaceName.
         */
        data class Advertising(override val spaceName: String) : ChatItem(), BaseAdvertising
    }
}
