/*
 * Declares the contract for whatever holds the app's global state and navigation. Callers read the
 * current AppState, the dashboard derived from it and the current child, and change the user,
 * condition, gender and app mode. Navigation goes through a Router that is handed over with its
 * initial screen in setRouter.
 */
package com.norleria.imamma.global_state

import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.global_state.models.User
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.navigation.NavigationStack
import com.norleria.imamma.navigation.Router
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType

interface AppInteractorManagerInterface {
    fun setRouter(router: Router, initialScreen: NavigationScreen)

    fun state(): AppState
    fun dashboardState(): DashboardState
    /**
     * Hands the current dashboard state to the block rather than returning it.
     */
    fun dashboardStateAction(block: (DashboardState) -> Unit)

    fun setUser(user: User)
    fun loggedOut()

    fun setNoCondition()

    fun setFertility()

    /**
     * Pregnancy is set with five values at once, including whether it is twins.
     */
    fun setPregnancy(months: Int, weeks: Int, birthMonth: Int, trimester: Int, twins: Boolean)

    fun setPostPartum()

    fun setAppMode(appMode: AppMode)

    fun fertilityState(): FertilityState

    fun currentModeName(): String

    fun navigate(navigationScreen: NavigationScreen)

    /**
     * Moves to a different navigation stack, while clearBackStack comes in two forms, one without
     * an argument and one for a given stack.
     */
    fun switchTo(navigationStack: NavigationStack)

    fun clearBackStack()

    fun clearBackStack(navigationStack: NavigationStack)

    fun setGender(genderType: GenderType)

    fun children(): List<Child>

    fun childrenSortedFromYoungestToOldest(): List<Child>

    fun currentChild(): Child?

    fun appMode(): AppMode
    fun back()
}
