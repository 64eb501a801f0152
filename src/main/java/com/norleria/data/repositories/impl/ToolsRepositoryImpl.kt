/*
 * Works out which tools to suggest and which were used most recently for the current user status,
 * and reports both through callback properties. suggested is rebuilt on every read from the user
 * status, the pregnancy month and two feature flags. It is pushed to suggestedChanged whenever the
 * event bus delivers a user-state change. lastUsed comes from per-tool timestamps kept in
 * preferences. saveLastUsed writes one of these timestamps and then pushes the recomputed list to
 * lastUsedChanged.
 */
package com.norleria.data.repositories.impl

import com.norleria.abba.ABBA
import com.norleria.abba.feature_flags.models.FeatureFlag
import com.norleria.data.PregnancyRepository
import com.norleria.data.ToolsRepository
import com.norleria.data.UserState
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.Events
import com.norleria.models.enums.Tool
import com.norleria.models.enums.UserStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.get
import org.koin.core.component.inject

class ToolsRepositoryImpl : AbsImRepository(), ToolsRepository {
    override var suggestedChanged: (List<Tool>) -> Unit = {}

    override var lastUsedChanged: (List<Tool>) -> Unit = {}

    private val eventBus: EventBus by inject()
    private val abba: ABBA by inject()

    /**
     * Without this registration, userStateChanged would never receive events.
     */
    init {
        eventBus.register(this)
    }

    override val suggested: List<Tool>
        get() {
            val suggested = when (UserState.get()) {
                UserStatus.Pregnancy -> {
                    val week = get<PregnancyRepository>().monthsInPregnancy
                    // The value is months: month 5 gives BirthClass, Postcard, Fitness and Kicks,
                    // while 0 or anything above 6 falls to the else list.
                    when (week) {
                        in 1..3 ->
                            listOf(Tool.Exams, Tool.BodyWeight, Tool.MyDates, Tool.BirthClass)
                        in 4..6 ->
                            listOf(Tool.BirthClass, Tool.Postcard, Tool.Fitness, Tool.Kicks)
                        else ->
                            listOf(Tool.Suitcase, Tool.PregnancyPage, Tool.BirthClass, Tool.Contractions)
                    }
                }
                UserStatus.Fertility ->
                    listOf(Tool.Hydration, Tool.BodyWeight, Tool.BloodPressure)
                UserStatus.PostPartum ->
                    listOf(Tool.Fitness, Tool.BodyWeight, Tool.BloodPressure, Tool.Hydration)
            }.toMutableList()
            if (abba.featureFlagActive(FeatureFlag.PHARMAP_WEBVIEW_ENABLED)) {
                suggested.add(0, Tool.Pharmap)
            }
            // Both flags insert at index 0, so with both on the list starts with Contest, then
            // Pharmap.
            if (abba.featureFlagActive(FeatureFlag.CONTEST_ENABLED)) {
                suggested.add(0, Tool.Contest)
            }
            return suggested
        }

    /**
     * A stored 0 means the tool was never used. For PostPartum with Hydration=300, Fitness=200,
     * BodyWeight=100 and BloodPressure=0, the result is Hydration, Fitness, BodyWeight. Tools not
     * allowed for the current status are dropped even if they have a timestamp.
     */
    override val lastUsed: List<Tool>
        get() = Tool.values()
            .filter { availableToolsForUserStatus(UserState.get()).contains(it) }
            .map { it to preferenceKeyFor(it) }
            .map { (tool, preferenceKey) ->
                val timeMillis = preferences.get(preferenceKey, 0L)
                tool to timeMillis
            }
            .filter { (_, timeMillis) -> timeMillis > 0 }
            .sortedByDescending { (_, timeMillis) -> timeMillis }
            .take(3)
            .map { (tool, _) -> tool }


    override fun saveLastUsed(tool: Tool) {
        preferences.put(
            key = preferenceKeyFor(tool),
            value = System.currentTimeMillis()
        )
        // Invoked after the write so the recomputed list already includes this tool.
        lastUsedChanged.invoke(lastUsed)
    }

    @Subscribe
    fun userStateChanged(event: Events.UserStateChanged) {
        suggestedChanged.invoke(suggested)
    }

    /**
     * The key embeds the tool's string form, so changing that form leaves earlier timestamps
     * unread.
     */
    private fun preferenceKeyFor(tool: Tool) =
        "im_prefs_tools_last_used_date_millis_${tool}"

    /**
     * Only lastUsed uses this list. Pharmap and Contest are absent for every status, so they can
     * be suggested but never appear in lastUsed.
     */
    private fun availableToolsForUserStatus(userStatus: UserStatus) = when (userStatus) {
        UserStatus.Fertility ->
            listOf(Tool.Hydration, Tool.BodyWeight, Tool.BloodPressure)
        UserStatus.PostPartum ->
            listOf(Tool.Fitness, Tool.BodyWeight, Tool.BloodPressure, Tool.Hydration)
        UserStatus.Pregnancy -> listOf(
            Tool.Album,
            Tool.PregnancyPage,
            Tool.Sizes,
            Tool.Postcard,
            Tool.BodyWeight,
            Tool.Contractions,
            Tool.Kicks,
            Tool.Hydration,
            Tool.BloodPressure,
            Tool.BirthClass,
            Tool.Fitness,
            Tool.MyDates,
            Tool.Suitcase,
            Tool.Exams
        )
    }

}
