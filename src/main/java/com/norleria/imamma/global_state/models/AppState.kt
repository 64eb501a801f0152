/*
 * Holds one snapshot of account, moderation, condition, mode and children. Helpers on it work out
 * display names, child ordering and which dashboard to show. They read only the state's own
 * fields.
 */
package com.norleria.imamma.global_state.models

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

data class AppState(
    val logged: Boolean = false,
    val username: String? = null,
    val userFirstName: String? = null,
    val userGender: GenderType = GenderType.Female,
    val userThumbnail: String? = null,
    val userId: Long? = null,
    val banned: Boolean = false,
    val silencedUntil: LocalDateTime? = null,
    val silenced: Boolean = false,
    val fertilityState: FertilityState,
    val appMode: AppMode = AppMode.User,
    val children: List<Child> = listOf(),
)

/**
 * In child mode the child's name is used. In user mode it is the username, or the condition's
 * string value when the username is null.
 */
fun AppState.currentModeName(): String {
    return when (appMode) {
        is AppMode.Child -> appMode.child.name
        AppMode.User -> username ?: fertilityState.stringValue()
    }
}

/**
 * Same as currentModeName, but the fallback is the given screen text instead of the condition.
 */
fun AppState.currentModeNameForScreen(screen: String): String {
    return when (appMode) {
        is AppMode.Child -> appMode.child.name
        AppMode.User -> username ?: screen
    }
}

fun AppState.youngestChild(): Child? {
    // The youngest child has the latest birth date and time, hence maxBy. The result is null when
    // there are no children.
    return children.maxByOrNull { it.birthDateTime }
}

fun AppState.childrenSortedFromYoungestToOldest(): List<Child> {
    // A descending birth date puts the youngest first. Children with the same birth time keep
    // their list order, because the sort is stable.
    return children.sortedByDescending { it.birthDateTime }
}

fun AppState.userInSwitch(): Boolean = fertilityState.userInSwitch()

fun AppState.dashboardState(): DashboardState {
    return when (appMode) {
        is AppMode.Child -> {
            DashboardState.Child
        }
        AppMode.User -> {
            when (fertilityState) {
                FertilityState.Fertility -> DashboardState.Fertility
                // No condition shares the fertility dashboard, since DashboardState has no entry
                // of its own for it.
                FertilityState.NoCondition -> DashboardState.Fertility
                FertilityState.PostPartum -> DashboardState.PostPartum
                is FertilityState.Pregnancy -> DashboardState.Pregnancy
            }
        }
    }
}
