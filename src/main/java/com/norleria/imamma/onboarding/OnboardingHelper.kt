/*
 * Picks the first onboarding screen for a logged-in user from the app state's gender, children and
 * fertility state. Users who already have enough set up go to SystemPermission. The rest are sent
 * into a walkthrough that carries a new SessionObject with their gender, an empty list, null and
 * InvalidUserWalkthrough.
 */
package com.norleria.imamma.onboarding

import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.OnboardingType
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.tools.models.business.enums.GenderType

object OnboardingHelper {

    fun getNavigationScreenForLoggedUser(appState: AppState): NavigationScreen {
        // The when is used as a value, so it has to cover every GenderType.
        return when (appState.userGender) {
            GenderType.Male -> getNavigationScreenForMale(appState.children.isNotEmpty())
            // Any fertility state other than NoCondition counts as having one.
            GenderType.Female -> getNavigationScreenForFemale(
                appState.children.isNotEmpty(),
                appState.fertilityState != FertilityState.NoCondition
            )
        }
    }

    private fun getNavigationScreenForMale(hasChild: Boolean): NavigationScreen {
        return when (hasChild) {
            true -> NavigationScreen.Onboarding.SystemPermission
            // A man with no children is sent to the baby list walkthrough.
            false -> NavigationScreen.Onboarding.BabyListWalkthrough(
                SessionObject(
                    GenderType.Male,
                    emptyList(),
                    null,
                    OnboardingType.InvalidUserWalkthrough
                )
            )
        }
    }

    private fun getNavigationScreenForFemale(hasChild: Boolean, hasFertilityState: Boolean): NavigationScreen {
        // Only a woman with neither children nor a fertility state goes to the condition
        // walkthrough. For example, no children with a state other than NoCondition leads to
        // SystemPermission.
        return if (hasChild.not() && hasFertilityState.not()) {
            NavigationScreen.Onboarding.ConditionWalkthrough(
                SessionObject(
                    GenderType.Female,
                    emptyList(),
                    null,
                    OnboardingType.InvalidUserWalkthrough
                )
            )
        } else {
            NavigationScreen.Onboarding.SystemPermission
        }
    }
}
