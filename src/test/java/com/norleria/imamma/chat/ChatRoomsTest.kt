/*
 * Starts the stub servers once for the class and loads every room from the chat repository. It
 * then rebuilds the main-chat screen state for chosen fertility states, app modes and filters to
 * see which room ids each group lists. Rooms are split per filter with filterByRoomType on the
 * filter's title, and only one filter is marked enabled. The view model's loaded chat list is
 * reduced to a map from group title to room ids.
 */
package com.norleria.imamma.chat

import com.norleria.imamma.chat.repository.factory.createChatRepository
import com.norleria.imamma.chat.repository.impls.filterByRoomType
import com.norleria.imamma.community.main_chat.models.ExternalState
import com.norleria.imamma.community.main_chat.models.LastChats
import com.norleria.imamma.community.main_chat.models.LoadingState
import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView.ChatItem
import com.norleria.imamma.community.main_chat.models.MainChatView.FilterType
import com.norleria.imamma.community.main_chat.models.MainChatView.Model
import com.norleria.imamma.community.main_chat.models.MainChatView.TitleType
import com.norleria.imamma.community.main_chat.models.getChatFilters
import com.norleria.imamma.community.main_chat.models.toMainChatViewModel
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The chat rooms of the v2 backend, through the app's chat repository and the backend stand-in. */
class ChatRoomsTest {
    companion object {
        /**
         * Runs once for the class, so all tests share the started stubs.
         */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        }
    }

    @Test
    fun eachFilterOfTheDirectoryListsItsRooms() = runBlocking {
        val rooms = createChatRepository("https://api.app-backend.example/api").allChats()
        assertTrue(rooms.isSuccess)
        // The directory's groups for one filter, as the screen's state holds them after loading.
        fun groups(fertility: FertilityState, mode: AppMode, type: FilterType): Map<TitleType, List<String>> {
            // Only the filter under test is enabled, so the groups come from that filter alone.
            val filters = getChatFilters(fertility, mode).map { it.copy(enabled = it.filterType == type) }
            val state = MainChatState(ExternalState(fertility, true, false, mode),
                filters.associate { it.filterType to rooms.value.filterByRoomType(it.filterType.title) },
                filters, LoadingState.Success, LastChats(emptyList()), "", null)
            // Non-chat items are dropped with filterIsInstance, leaving only room ids per group
            // title.
            return (state.toMainChatViewModel() as Model.Loaded).chatList
                .associate { group -> group.titleType to group.chats.filterIsInstance<ChatItem.Chat>().map { it.chatId } }
        }
        val pregnancy = FertilityState.Pregnancy(months = 5, weeks = 20, birthMonth = 4, trimester = 2, twins = false)
        // Every filter type must yield a non-empty thematic group; the type name labels a failing
        // assertion.
        for (type in FilterType.values()) assertTrue(type.name, groups(pregnancy, AppMode.User, type).getValue(TitleType.Thematic).isNotEmpty())
        // With trimester 2 and birth month 4, the expected recommendations are the trimester-2
        // room followed by the due-04 room.
        assertEquals(listOf("room-trimester-2", "room-due-04"), groups(pregnancy, AppMode.User, FilterType.Pregnancy)[TitleType.PregnancyForYou])
        // A child 100 days old falls in the 0 to 6 room, which is the only baby recommendation
        // expected.
        val born = (Clock.System.now() - 100.days).toLocalDateTime(TimeZone.currentSystemDefault())
        val child = AppMode.Child(Child(1, 1, name = "Bea", birthDateTime = born, gender = GenderType.Female, image = null))
        assertEquals(listOf("room-child-0-6"), groups(FertilityState.PostPartum, child, FilterType.Baby)[TitleType.BabyForYou])
    }
}
