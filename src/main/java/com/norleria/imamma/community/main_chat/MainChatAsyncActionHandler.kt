/*
 * Turns the main chat screen's asynchronous actions into flows of synchronous actions, picking the
 * behaviour by the current loading state. handleAsyncAction sends each action to one handler per
 * LoadingState. A handler either does the work or emits a SilentError naming the action and state
 * when that action does not fit the state. Loading fetches every chat from the repository, reads
 * the stored recent-chats list under "last_chats", drops entries that no longer exist and groups
 * chats per filter. Opening a chat moves it into that recent list and saves it again, while filter
 * and external-state actions only rebuild the filter list.
 */
package com.norleria.imamma.community.main_chat

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.errors.describeError
import com.norleria.core.failure
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.chat.repository.ChatRepository
import com.norleria.imamma.chat.repository.impls.childrenChats
import com.norleria.imamma.chat.repository.impls.filterByRoomType
import com.norleria.imamma.chat.repository.impls.monthlyChats
import com.norleria.imamma.community.main_chat.models.LastChats
import com.norleria.imamma.community.main_chat.models.LoadingState
import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.main_chat.models.getChatFilters
import com.norleria.imamma.community.main_chat.models.toChatItem
import com.norleria.imamma.community.models.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

/**
 * Holds no state of its own; every input comes from the MainChatState receiver and the repository
 * and storage passed in.
 */
object MainChatAsyncActionHandler {

  /**
   * The when over loadingState is exhaustive, so a new LoadingState needs its own handler here;
   * only the Unloaded and Error handlers receive the repository, because only they may start a
   * load.
   */
  internal fun handleAsyncAction(
    state: MainChatState,
    asyncAction: MainChatView.AsyncAction,
    chatRepository: ChatRepository,
    keyValueStorage: KeyValueStorage
  ): Flow<MainChatView.SyncAction> =
    when (state.loadingState) {
      LoadingState.Unloaded -> state.unloaded(asyncAction, chatRepository, keyValueStorage)
      LoadingState.Success -> state.success(asyncAction, keyValueStorage)
      LoadingState.Loading -> state.loading(asyncAction)
      LoadingState.Error -> state.error(asyncAction, chatRepository, keyValueStorage)
    }

  /**
   * With nothing loaded yet, navigation and filter selection have no chats to act on, so they
   * become silent errors; only loading and external-state updates proceed.
   */
  private fun MainChatState.unloaded(asyncAction: MainChatView.AsyncAction, chatRepository: ChatRepository, keyValueStorage: KeyValueStorage): Flow<MainChatView.SyncAction> =
    when (asyncAction) {
      is MainChatView.Intent.LoadChats -> loadChats(chatRepository, keyValueStorage)
      is MainChatView.InternalAction.UpdateExternalState -> asyncAction.updateFilterTypeFromExternalState()
      is MainChatView.Intent.GoToChat -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.Intent.GoToMore -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.Intent.EnabledFilter -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
    }

  /**
   * A second LoadChats is refused while one is running, so only one repository request is in
   * flight, but filter selection is still applied because the filters already live in the state.
   */
  private fun MainChatState.loading(asyncAction: MainChatView.AsyncAction): Flow<MainChatView.SyncAction> =
    when (asyncAction) {
      is MainChatView.Intent.LoadChats -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.InternalAction.UpdateExternalState -> asyncAction.updateFilterTypeFromExternalState()
      is MainChatView.Intent.GoToChat -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.Intent.GoToMore -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.Intent.EnabledFilter -> updateFilterFromFilterType(asyncAction.filter.filterType)
    }

  /**
   * Error behaves like Unloaded for LoadChats, which lets the screen retry a failed load.
   */
  private fun MainChatState.error(asyncAction: MainChatView.AsyncAction, chatRepository: ChatRepository, keyValueStorage: KeyValueStorage): Flow<MainChatView.SyncAction> =
    when (asyncAction) {
      is MainChatView.Intent.LoadChats -> loadChats(chatRepository, keyValueStorage)
      is MainChatView.InternalAction.UpdateExternalState -> asyncAction.updateFilterTypeFromExternalState()
      is MainChatView.Intent.GoToChat -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.Intent.GoToMore -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.Intent.EnabledFilter -> updateFilterFromFilterType(asyncAction.filter.filterType)
    }

  /**
   * Success is the only state that allows navigation, and it refuses LoadChats so loaded chats are
   * not fetched again.
   */
  private fun MainChatState.success(asyncAction: MainChatView.AsyncAction, keyValueStorage: KeyValueStorage): Flow<MainChatView.SyncAction> =
    when (asyncAction) {
      is MainChatView.Intent.LoadChats -> flowOf(MainChatView.InternalAction.SilentError("$asyncAction on $this"))
      is MainChatView.InternalAction.UpdateExternalState -> asyncAction.updateFilterTypeFromExternalState()
      is MainChatView.Intent.GoToChat -> goToChat(asyncAction, keyValueStorage)
      is MainChatView.Intent.GoToMore -> goToMore()
      is MainChatView.Intent.EnabledFilter -> updateFilterFromFilterType(asyncAction.filter.filterType)
    }

  /**
   * Enables exactly the filters whose type equals filterType and disables the rest; with filters
   * Pregnancy and Baby, selecting Baby yields Pregnancy false and Baby true.
   */
  private fun MainChatState.updateFilterFromFilterType(filterType: MainChatView.FilterType): Flow<MainChatView.InternalAction.UpdateFilter> =
    flowOf(MainChatView.InternalAction.UpdateFilter(filters.map { it.copy(enabled = it.filterType == filterType) }))

  private fun MainChatState.goToChat(chat: MainChatView.Intent.GoToChat, keyValueStorage: KeyValueStorage): Flow<MainChatView.SyncAction> =
    flow {
      // The login check runs before the ban check, and either one ends the flow before the recent
      // list changes or any navigation event is sent.
      if (!externalState.logged)
        return@flow emit(MainChatView.InternalAction.ShowNeedLogin)

      if (externalState.banned)
        return@flow emit(MainChatView.InternalAction.ShowBanned)

      // The opened chat goes to the front of the recent list unless it is already there
      val lastChats: LastChats =
        if (this@goToChat.lastChats.chats.any { it.chatId == chat.chat.chatId })
          this@goToChat.lastChats
        else
          LastChats(listOf(chat.chat) + this@goToChat.lastChats.chats)

      // The state update comes first, then the GoToChat intent itself is emitted again as the
      // navigation event, and the save runs last.
      emit(MainChatView.InternalAction.UpdateLastChat(lastChats))

      emit(chat)

      // A save failure is reported only after navigation has been emitted, so it never stops the
      // chat from opening.
      val saveResult: Either<Boolean, KTError> = saveLastChats(keyValueStorage, lastChats)
      if (saveResult.isFailure) {
        emit(MainChatView.InternalAction.SilentError(describeError(saveResult.error), saveResult.error))
      }
    }

  private fun MainChatState.goToMore(): Flow<MainChatView.SingleEventAction> =
    flow {
      // first throws if no filter is enabled, and the !! on the next line throws if chatsFiltered
      // lacks that type; both depend on loadChats having keyed the map by these same filters.
      val filter = filters.first { it.enabled }
      val filterType = filter.filterType
      val chats = chatsFiltered[filterType]!!
      val chatItemList = getGoToMoreChats(filterType, chats)
      if (chatItemList != null) {
        // Each chat is converted with its position in the list, starting at 0.
        emit(MainChatView.InternalAction.GoToMore(chatItemList.mapIndexed { index: Int, chat: Chat -> chat.toChatItem(index) }, filterType))
      } else {
        emit(MainChatView.InternalAction.SilentError("Other chats not found in ${this@goToMore}"))
      }
    }

  /**
   * Pregnancy maps to monthly chats and Baby to children chats; an empty result becomes null, and
   * every other filter type gives null, which goToMore reports as a silent error.
   */
  internal fun getGoToMoreChats(filterType: MainChatView.FilterType, chatList: List<Chat>): List<Chat>? =
    when (filterType) {
      MainChatView.FilterType.Pregnancy ->
        chatList.monthlyChats()
            .takeIf { it.isNotEmpty() }
      MainChatView.FilterType.Baby ->
        chatList.childrenChats()
            .takeIf { it.isNotEmpty() }
      else -> null
    }

  private fun MainChatState.loadChats(chatRepository: ChatRepository, keyValueStorage: KeyValueStorage): Flow<MainChatView.SyncAction> =
    flow {
      // LoadingStarted is emitted first; on a repository failure, LoadingFailed follows and the
      // flow ends without a Success.
      emit(MainChatView.InternalAction.LoadingStarted)
      val allChatsResult = chatRepository.allChats()
      if (!allChatsResult.isSuccess) {
        emit(MainChatView.InternalAction.LoadingFailed(describeError(allChatsResult.error), allChatsResult.error))
        return@flow
      }
      val allChats: List<Chat> = allChatsResult.value

      // A failure to read the stored recent chats is reported silently and replaced by an empty list
      val lastChatsResult: Either<LastChats, KTError> = getLastChats(keyValueStorage, allChats)
      val lastChats: LastChats =
        if (lastChatsResult.isSuccess)
          lastChatsResult.value
        else {
          emit(MainChatView.InternalAction.SilentError(describeError(lastChatsResult.error), lastChatsResult.error))
          LastChats(emptyList())
        }

      // Each filter's type is keyed to the chats whose room type matches that filter type's title.
      val chatsFiltered = filters.associate { it.filterType to allChats.filterByRoomType(it.filterType.title) }

      emit(MainChatView.InternalAction.Success(chatsFiltered, lastChats))
    }

  /**
   * Stored entries whose chatId is absent from allChats are dropped and order is kept; stored A
   * and X against all chats A and B gives A.
   */
  internal fun getLastChats(keyValueStorage: KeyValueStorage, allChats: List<Chat>): Either<LastChats, KTError> =
    retrieveLastChatsFromKeyValueStorage(keyValueStorage)
        .let { stored: Either<LastChats, KTError> ->
          if (stored.isSuccess)
            success(LastChats(stored.value.chats.filter { lastChatItem -> allChats.any { it.chatId == lastChatItem.chatId } }))
          else
            failure(stored.error)
        }

  private fun retrieveLastChatsFromKeyValueStorage(keyValueStorage: KeyValueStorage): Either<LastChats, KTError> =
    try {
      // The key matches the one saveLastChats writes to, and a missing entry yields the empty
      // default; any exception here, not only a parse error, becomes JsonParsingError.
      success(keyValueStorage.loadObject(
          "last_chats",
          LastChats(emptyList()),
          LastChats.Companion))
    } catch (e: Exception) {
      failure(JsonParsingError(e))
    }

  /**
   * Success always carries true, so callers only need isFailure; any exception thrown by
   * saveObject is wrapped as JsonParsingError.
   */
  internal fun saveLastChats(keyValueStorage: KeyValueStorage, lastChats: LastChats): Either<Boolean, KTError> =
    try {
      keyValueStorage.saveObject("last_chats", lastChats)
      success(true)
    } catch (e: Exception) {
      failure(JsonParsingError(e))
    }

  /**
   * Handled the same way in every loading state: filters are rebuilt from fertilityState and
   * appMode, and the action itself is passed on; merge collects both flows concurrently, so no
   * order between the two is promised.
   */
  private fun MainChatView.InternalAction.UpdateExternalState.updateFilterTypeFromExternalState(): Flow<MainChatView.StateAction> =
    merge(
        flowOf(MainChatView.InternalAction.UpdateFilter(getChatFilters(externalState.fertilityState, externalState.appMode))),
        flowOf(this))

}
