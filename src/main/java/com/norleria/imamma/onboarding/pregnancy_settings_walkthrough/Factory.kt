/*
 * Builds the pregnancy-date walkthrough component by supplying the state machine's parts to
 * AppInteractorComponentFactory. State starts from initialState. StateAction values are reduced
 * through StateActionHandler. AsyncAction values run in AsyncActionHandler, whose flow emits
 * loading and date changes, one-off events and a confirmation action. mapper turns each state into
 * the screen model, and navigationActionToRoute turns that confirmation into the summary screen
 * route.
 */
package com.norleria.imamma.onboarding.pregnancy_settings_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.mvi.AppInteractorComponentFactory
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.handlers.AsyncActionHandler
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.handlers.StateActionHandler
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.IMState
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.PregnancySettingsWalkthrough

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.Clock

/**
 * clock is used only to give AsyncActionHandler the current moment when a date is validated.
 */
internal class Factory(
    private val sessionObject: SessionObject,
    appInteractorManager: AppInteractorManager,
    private val clock: Clock = Clock.System,
) : AppInteractorComponentFactory<
        PregnancySettingsWalkthrough.Model,
        IMState,
        PregnancySettingsWalkthrough.SingleEventAction,
        PregnancySettingsWalkthrough.Action,
        PregnancySettingsWalkthrough.SyncAction,
        PregnancySettingsWalkthrough.AsyncAction,
        PregnancySettingsWalkthrough.LogicAction,
        PregnancySettingsWalkthrough.StateAction,
        PregnancySettingsWalkthrough.SingleEventAction
        >(appInteractorManager) {

    override fun mapper(state: IMState): PregnancySettingsWalkthrough.Model {
        // confirmEnabled needs both a chosen date and no request in progress, so the initial state, which
        // has no date, leaves it false.
        return PregnancySettingsWalkthrough.Model(
            screenType = state.screenType,
            selectedDateTime = state.selectedDateTime,
            confirmEnabled = state.selectedDateTime != null && state.loading.not(),
            datePickerEnabled = state.loading.not(),
            firstBottomButtonType = when (state.screenType) {
                IMPregnancyType.Conception -> IMPregnancyType.LastMenstruation
                IMPregnancyType.PresumedBirthDate -> IMPregnancyType.LastMenstruation
                IMPregnancyType.LastMenstruation -> IMPregnancyType.Conception
            },
            secondBottomButtonType = when (state.screenType) {
                IMPregnancyType.Conception -> IMPregnancyType.PresumedBirthDate
                IMPregnancyType.PresumedBirthDate -> IMPregnancyType.Conception
                IMPregnancyType.LastMenstruation -> IMPregnancyType.PresumedBirthDate
            },
        )
    }

    override fun initialState(): IMState {
        return IMState(
            sessionObject = sessionObject.copy(),
            screenType = IMPregnancyType.LastMenstruation,
            selectedDateTime = null,
            loading = false,
        )
    }

    // Nothing is dispatched when the component starts, so all work begins from actions sent to it.
    override fun bootstrap(): Flow<PregnancySettingsWalkthrough.Action> = emptyFlow()

    override fun asyncAction(
        state: IMState,
        action: PregnancySettingsWalkthrough.AsyncAction,
    ): Flow<PregnancySettingsWalkthrough.SyncAction> {
        return AsyncActionHandler.handle(state, action, clock)
    }

    // LogicAction values produce no follow-up actions.
    override fun logicAction(
        state: IMState,
        action: PregnancySettingsWalkthrough.LogicAction,
    ): Flow<PregnancySettingsWalkthrough.SyncAction> = emptyFlow()

    override fun stateAction(state: IMState, syncAction: PregnancySettingsWalkthrough.StateAction): IMState {
        return StateActionHandler.handle(state, syncAction)
    }

    override fun singleEventAction(
        intent: PregnancySettingsWalkthrough.Action,
        syncAction: PregnancySettingsWalkthrough.SingleEventAction,
        state: IMState,
    ): PregnancySettingsWalkthrough.SingleEventAction? {
        // Every single event is passed through unchanged, whatever the intent or state.
        return syncAction
    }

    override fun navigationActionToRoute(navigationAction: NavigationAction): NavigationScreen? {
        // Only the InternalIntent.ConfirmDate emitted after a valid date leads anywhere: it opens
        // the user status summary with the session object, the chosen date and type, and the
        // derived last-menstruation date. Every other action yields no route.
        return when (navigationAction) {
            is PregnancySettingsWalkthrough.InternalIntent.ConfirmDate -> NavigationScreen.Onboarding.UserStatusSummaryWalkthrough(
                sessionObject = navigationAction.sessionObject,
                userStatusParams = UserStatusParams.Pregnancy(
                    selectedDateTime = navigationAction.selectedDateTime,
                    pregnancyType = navigationAction.pregnancyType,
                    computedPeriodDateTime = navigationAction.computedPeriodDateTime,
                )
            )
            else -> null
        }
    }
}
