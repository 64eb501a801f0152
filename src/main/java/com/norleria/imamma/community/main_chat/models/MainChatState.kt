/*
 * Holds the main chat state in one immutable value: chats grouped per filter type, available
 * filters, load stage, recent chats and error details.
 */
package com.norleria.imamma.community.main_chat.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.chat.repository.impls.childrenChats
import com.norleria.imamma.chat.repository.impls.monthlyChats
import com.norleria.imamma.chat.repository.impls.thematicChats
import com.norleria.imamma.chat.repository.impls.twinChat
import com.norleria.imamma.community.models.Chat
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.months

data class MainChatState(
    val externalState: ExternalState,
    val chatsFiltered: Map<MainChatView.FilterType, List<Chat>>,
    val filters: List<MainChatView.Filter>,
    val loadingState: LoadingState,
    val lastChats: LastChats,
    val errorMessage: String,
    val error: KTError?
)

/*
 * Turns the main chat screen's state into its view model. Once loading has succeeded, the enabled
 * filter picks one list from the filtered chat map. That list is split into an optional
 * personalised "for you" group and a thematic group with an advertisement, plus an optional button
 * type. getChatFilters builds the filter list with one enabled entry placed first, chosen by app
 * mode and fertility state. The conversion relies on that single enabled filter and on the map
 * holding a list for its type.
 */

/**
 * Loading and Unloaded both show the loading model; only Success builds chat groups.
 */
fun MainChatState.toMainChatViewModel(): MainChatView.Model = when (loadingState) {
    LoadingState.Loading, LoadingState.Unloaded -> MainChatView.Model.Loading
    LoadingState.Success -> {
        // filters.first { it.enabled } throws if no filter is enabled, so the filter list must
        // keep one enabled entry, as getChatFilters produces.
        MainChatView.Model.Loaded(
            getChatGroupList(
                chatsMap = chatsFiltered,
                filter = filters.first { it.enabled },
                fertilityState = externalState.fertilityState,
                appMode = externalState.appMode,
            ),
            filters,
            lastChats.chats,
            getButtonType(chatsFiltered, filters.first { it.enabled }),
        )
    }
    LoadingState.Error -> MainChatView.Model.Error(errorMessage, error)
}

fun getChatFilters(
    fertilityState: FertilityState,
    appMode: AppMode,
): List<MainChatView.Filter> = when (appMode) {
    // In user mode the enabled filter follows the fertility state and comes first; NoCondition is
    // treated like Fertility.
    AppMode.User ->when (fertilityState) {
        is FertilityState.Pregnancy -> {
            listOf(
                MainChatView.Filter(MainChatView.FilterType.Pregnancy, true),
                MainChatView.Filter(MainChatView.FilterType.PostPartum, false),
                MainChatView.Filter(MainChatView.FilterType.Baby, false),
                MainChatView.Filter(MainChatView.FilterType.Fertility, false),
            )
        }
        FertilityState.Fertility, FertilityState.NoCondition -> {
            listOf(
                MainChatView.Filter(MainChatView.FilterType.Fertility, true),
                MainChatView.Filter(MainChatView.FilterType.Pregnancy, false),
                MainChatView.Filter(MainChatView.FilterType.Baby, false),
                MainChatView.Filter(MainChatView.FilterType.PostPartum, false),
            )
        }
        FertilityState.PostPartum -> {
            listOf(
                MainChatView.Filter(MainChatView.FilterType.PostPartum, true),
                MainChatView.Filter(MainChatView.FilterType.Baby, false),
                MainChatView.Filter(MainChatView.FilterType.Pregnancy, false),
                MainChatView.Filter(MainChatView.FilterType.Fertility, false),
            )
        }
    }
    is AppMode.Child -> {
        // Child mode always opens on Baby, whatever the fertility state.
        listOf(
            MainChatView.Filter(MainChatView.FilterType.Baby, true),
            MainChatView.Filter(MainChatView.FilterType.PostPartum, false),
            MainChatView.Filter(MainChatView.FilterType.Pregnancy, false),
            MainChatView.Filter(MainChatView.FilterType.Fertility, false),
        )
    }
}

private fun getChatGroupList(
    chatsMap: Map<MainChatView.FilterType, List<Chat>>,
    filter: MainChatView.Filter,
    fertilityState: FertilityState,
    appMode: AppMode,
): List<MainChatView.ChatGroup> {
    val groups = mutableListOf<MainChatView.ChatGroup>()
    // The !! throws if the map has no entry for the enabled filter type, so chatsFiltered must
    // hold a list, possibly empty, for it.
    val chats = chatsMap[filter.filterType]!!

    // The for-you group, when present, goes before the thematic group, which is always added even
    // when it has no items.
    getForYouChatGroup(chats, filter.filterType, fertilityState, appMode)?.let(groups::add)
    groups.add(getThematicChatGroupWithAdvertising(chats))

    return groups
}

private fun getForYouChatGroup(
    chats: List<Chat>,
    filterType: MainChatView.FilterType,
    fertilityState: FertilityState,
    appMode: AppMode,
): MainChatView.ChatGroup? = when (filterType) {
    MainChatView.FilterType.Pregnancy -> {
        getPregnancyForYouChats(chats, fertilityState)?.let {
            MainChatView.ChatGroup(
                it.mapIndexed { index, item -> item.toChatItem(index) },
                MainChatView.TitleType.PregnancyForYou,
            )
        }
    }
    MainChatView.FilterType.Baby -> {
        // Baby recommendations are matched against the child's age in months, so only child mode
        // gets them.
        if (appMode is AppMode.Child) {
            getBabyForYouChats(chats, appMode.child)?.let {
                MainChatView.ChatGroup(
                    it.mapIndexed { index, item -> item.toChatItem(index) },
                    MainChatView.TitleType.BabyForYou,
                )
            }
        } else {
            null
        }
    }
    // Fertility and PostPartum never get a for-you group.
    MainChatView.FilterType.Fertility -> null
    MainChatView.FilterType.PostPartum -> null
}

private fun getPregnancyForYouChats(
    chats: List<Chat>,
    fertilityState: FertilityState,
): List<Chat>? = when (fertilityState) {
    // Non-pregnancy states yield null, and the pregnancy branch also yields null when nothing
    // matches, so the caller drops the group.
    FertilityState.Fertility, FertilityState.PostPartum, FertilityState.NoCondition -> null
    is FertilityState.Pregnancy ->
        buildList {
            // Either the birth month or the trimester matching is enough to include a chat.
            addAll(chats.filter { it.month == fertilityState.birthMonth || it.trimester == fertilityState.trimester })
            if (fertilityState.twins) {
                // The result of twinChat, if any, is appended after the month and trimester
                // matches.
                chats.twinChat()?.let(this::add)
            }
        }.ifEmpty { null }
}

/**
 * Chats missing either age bound are dropped. The range is inclusive at both ends, so a child of 6
 * months matches a chat covering 3 to 6 months.
 */
private fun getBabyForYouChats(
    chats: List<Chat>,
    child: Child,
): List<Chat>? =
    chats.filter { it.childMonthsFrom != null && it.childMonthsTo != null }
        .filter { chat -> child.months().let { months -> chat.childMonthsFrom!! <= months && months <= chat.childMonthsTo!! } }.ifEmpty { null }

private fun getThematicChatGroupWithAdvertising(chats: List<Chat>): MainChatView.ChatGroup {
    val advertising = MainChatView.ChatItem.Advertising(
        "chat_main",
    )

    val chatItems = mutableListOf<MainChatView.ChatItem>().apply {
        // Thematic items get appearance indexes from 100 (100, 101, ...), while for-you items
        // start at 0.
        addAll(chats.thematicChats().mapIndexed { index, chat -> chat.toChatItem(index + 100) })
        // The advertisement goes after the third thematic chat, only when more chats follow it.
        if (3 < this.size) {
            // With 5 thematic chats the list becomes chat 0, chat 1, chat 2, ad, chat 3, chat 4;
            // with exactly 3 no ad is added.
            add(3, advertising)
        }
    }

    return MainChatView.ChatGroup(chatItems, MainChatView.TitleType.Thematic)
}

private fun getButtonType(chatsMap: Map<MainChatView.FilterType, List<Chat>>, filter: MainChatView.Filter): MainChatView.ButtonType? =
    when (filter.filterType) {
        // The Pregnancy button appears only when the list has monthly chats; a missing list also
        // gives null.
        MainChatView.FilterType.Pregnancy -> chatsMap[filter.filterType]?.let {
            when {
                it.monthlyChats().isNullOrEmpty() -> null
                else -> MainChatView.ButtonType.Pregnancy
            }
        }
        // The Baby button appears only when the list has children chats; a missing list also gives
        // null.
        MainChatView.FilterType.Baby -> chatsMap[filter.filterType]?.let {
            when {
                it.childrenChats().isNullOrEmpty() -> null

                else -> MainChatView.ButtonType.Baby
            }
        }
        MainChatView.FilterType.Fertility,
        MainChatView.FilterType.PostPartum -> null
    }

/**
 * Copies the chat's fields one to one; only appearanceIndex comes from the caller.
 */
fun Chat.toChatItem(index: Int): MainChatView.ChatItem.Chat = MainChatView.ChatItem.Chat(
    chatId = chatId,
    title = title,
    image = image,
    onlineUsers = onlineUsers,
    roomType = roomType,
    order = order,
    trimester = trimester,
    month = month,
    thematic = thematic,
    childMonthsFrom = childMonthsFrom,
    childMonthsTo = childMonthsTo,
    twins = twins,
    index = index,
)
