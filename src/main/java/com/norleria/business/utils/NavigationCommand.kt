/*
 * Models navigation requests as a closed set of immutable values, each carrying only the Screen,
 * ScreenResult, Intent or Int it needs, so a `when` over NavigationCommand can cover every case
 * without an else branch.
 */
package com.norleria.business.utils

import android.content.Intent
import android.os.Bundle
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult

sealed class NavigationCommand {
    data class To(val screen: Screen) : NavigationCommand()

    data class Back(val screenResult: ScreenResult? = null) : NavigationCommand()

    /**
     * Names its target by class rather than by a Screen instance, and like Back and Finish leaves
     * screenResult null when none is given.
     */
    data class BackTo<T : Screen>(val screenClass: Class<T>, val screenResult: ScreenResult? = null) :
        NavigationCommand()

    data class Replace(val screen: Screen) : NavigationCommand()

    data class Reset(val screen: Screen) : NavigationCommand()

    data class SwitchTo(val screen: Screen) : NavigationCommand()

    data class Finish(val screenResult: ScreenResult? = null) : NavigationCommand()

    data class ToIntent(val intent: Intent, val options: Bundle? = null) : NavigationCommand()

    data class AdvanceState(val message: Int? = null) : NavigationCommand()
}
