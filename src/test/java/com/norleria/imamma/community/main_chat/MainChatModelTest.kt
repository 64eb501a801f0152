/*
 * Builds main-chat screen states by hand from fixture chats and checks the filters and grouped
 * chat lists that the view model derives. The chat helper fills only the fields these tests vary,
 * and thematic chats get orders from 11 upward. The loaded helper gives every filter type the same
 * chat list, so the filters, fertility state and mode decide the groups. Child ages are counted
 * back from today, so the month counts hold on any run day.
 */
package com.norleria.imamma.community.main_chat

import com.norleria.imamma.community.main_chat.models.ExternalState
import com.norleria.imamma.community.main_chat.models.LastChats
import com.norleria.imamma.community.main_chat.models.LoadingState
import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.main_chat.models.MainChatView.ButtonType
import com.norleria.imamma.community.main_chat.models.MainChatView.FilterType
import com.norleria.imamma.community.main_chat.models.MainChatView.TitleType
import com.norleria.imamma.community.main_chat.models.getChatFilters
import com.norleria.imamma.community.main_chat.models.toMainChatViewModel
import com.norleria.imamma.community.models.Chat
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Test

/** The community chat screen's filters and chat groups, by app mode and fertility state. */
class MainChatModelTest {
    private val pregnancy = FertilityState.Pregnancy(months = 5, weeks = 20, birthMonth = 5, trimester = 2, twins = true)

    /**
     * The id fills both of Chat's first two fields, and the remaining text and number fields are
     * left empty or zero.
     */
    private fun chat(id: String, order: Int, month: Int? = null, trimester: Int? = null, thematic: Boolean = false,
                     from: Int? = null, to: Int? = null, twins: Boolean = false) =
        Chat(id, id, "", 0, "", order, trimester, month, thematic, from, to, twins)

    /**
     * Thematic chats are named t1, t2 and so on, with orders from 11.
     */
    private fun thematic(count: Int) = (1..count).map { chat("t$it", 10 + it, thematic = true) }

    private fun loaded(fertilityState: FertilityState, appMode: AppMode, chats: List<Chat>): MainChatView.Model.Loaded {
        val filters = getChatFilters(fertilityState, appMode)
        // Every filter type maps to the same chats, so only getChatFilters, the fertility state
        // and the mode shape the result.
        val state = MainChatState(
            ExternalState(fertilityState, logged = true, banned = false, appMode = appMode),
            FilterType.values().associateWith { chats }, filters, LoadingState.Success, LastChats(emptyList()), "", null
        )
        return state.toMainChatViewModel() as MainChatView.Model.Loaded
    }

    /**
     * Ad items become the placeholder id ad, so a group's contents compare as plain strings.
     */
    private fun MainChatView.ChatGroup.ids() = chats.map { if (it is MainChatView.ChatItem.Chat) it.chatId else "ad" }

    @Test
    fun theEnabledFilterComesFirstAndFollowsModeAndCondition() {
        // Also asserts that exactly one filter is enabled and that it is the first.
        fun firstEnabled(state: FertilityState, mode: AppMode) = getChatFilters(state, mode).let { filters ->
            assertEquals(listOf(filters.first()), filters.filter { it.enabled })
            filters.first().filterType
        }
        assertEquals(FilterType.Pregnancy, firstEnabled(pregnancy, AppMode.User))
        assertEquals(FilterType.Fertility, firstEnabled(FertilityState.NoCondition, AppMode.User))
        assertEquals(FilterType.PostPartum, firstEnabled(FertilityState.PostPartum, AppMode.User))
        // In child mode the baby filter leads, even during a pregnancy.
        assertEquals(FilterType.Baby, firstEnabled(pregnancy, AppMode.Child(child(monthsOld = 2))))
    }

    @Test
    fun pregnancyGroupsChatsForTheMonthTrimesterAndTwinsBeforeThematicOnesWithAnAd() {
        // month8 is left out because its month 8 and trimester 3 miss the state's 5 and 2.
        // trimester2 matches on trimester although its month is 4, and twins matches because the
        // pregnancy has twins.
        val model = loaded(pregnancy, AppMode.User, listOf(
            chat("month5", 1, month = 5), chat("trimester2", 2, month = 4, trimester = 2), chat("month8", 3, month = 8, trimester = 3),
            chat("twins", 4, twins = true)
        ) + thematic(4))

        assertEquals(listOf(TitleType.PregnancyForYou, TitleType.Thematic), model.chatList.map { it.titleType })
        assertEquals(listOf("month5", "trimester2", "twins"), model.chatList[0].ids())
        // The ad slot follows the third thematic chat; thematic items are numbered from 100.
        assertEquals(listOf("t1", "t2", "t3", "ad", "t4"), model.chatList[1].ids())
        // The four thematic chats are numbered 100 to 103, and the ad between t3 and t4 takes no
        // number.
        assertEquals(listOf(100, 101, 102, 103), model.chatList[1].chats.filterIsInstance<MainChatView.ChatItem.Chat>().map { it.index })
        assertEquals(ButtonType.Pregnancy, model.button)
    }

    @Test
    fun childModeRecommendsChatsCoveringTheChildsAge() {
        // At 4 months and 10 days the child fits only 3to6. 7to12 starts later, and from1, which
        // has no end month, is not listed either.
        val chats = listOf(chat("3to6", 1, from = 3, to = 6), chat("7to12", 2, from = 7, to = 12), chat("from1", 3, from = 1)) + thematic(3)

        val child = loaded(FertilityState.PostPartum, AppMode.Child(child(monthsOld = 4)), chats)
        assertEquals(listOf(TitleType.BabyForYou, TitleType.Thematic), child.chatList.map { it.titleType })
        assertEquals(listOf("3to6"), child.chatList[0].ids())
        // Exactly three thematic chats leave no room for an ad.
        assertEquals(listOf("t1", "t2", "t3"), child.chatList[1].ids())
        assertEquals(ButtonType.Baby, child.button)

        // In user mode the post-partum filter has no recommendations and no button.
        val user = loaded(FertilityState.PostPartum, AppMode.User, chats)
        assertEquals(listOf(TitleType.Thematic), user.chatList.map { it.titleType })
        assertEquals(null, user.button)
    }

    @Test
    fun onlyASuccessfulLoadBuildsGroups() {
        // Empty chats and filters are enough here, because the loading state alone decides these
        // models.
        fun model(loadingState: LoadingState) = MainChatState(
            ExternalState(pregnancy, logged = false, banned = false, appMode = AppMode.User),
            emptyMap(), emptyList(), loadingState, LastChats(emptyList()), "offline", null
        ).toMainChatViewModel()
        assertEquals(MainChatView.Model.Loading, model(LoadingState.Unloaded))
        assertEquals(MainChatView.Model.Loading, model(LoadingState.Loading))
        // The error model carries the state's message string together with its last, null field.
        assertEquals(MainChatView.Model.Error("offline", null), model(LoadingState.Error))
    }

    /**
     * Birth is placed monthsOld months plus 10 days before today, at noon, so the whole-month age
     * comes out as monthsOld.
     */
    private fun child(monthsOld: Int) = Child(
        localID = 1, serverID = 1, name = "Baby", gender = GenderType.Female, image = null,
        birthDateTime = Clock.System.todayIn(TimeZone.currentSystemDefault())
            .minus(DatePeriod(months = monthsOld, days = 10)).atTime(LocalTime(12, 0))
    )
}
