/*
 * Shows the onboarding step where the user picks what to monitor, turning each tap into an intent
 * dispatched to the wrapper taken from the current route. The wrapper's models stream drives the
 * screen: one flag opens or closes a modal confirmation sheet, the other decides whether the
 * only-monitor-baby option is offered. Sheet buttons, main-screen buttons and the system back
 * gesture all report back through dispatch and never change local state directly.
 */
package com.norleria.ui.onboarding.condition

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding

import com.norleria.design_system.scrim.ModalBottomSheetLayout
import com.norleria.design_system.scrim.ModalBottomSheetValue
import com.norleria.design_system.scrim.rememberModalBottomSheetState
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.condition_walkthrough.ConditionWalkthroughWrapper
import com.norleria.imamma.onboarding.condition_walkthrough.models.ConditionWalkthrough

import kotlinx.coroutines.launch

/**
 * Needs the route to be Route.Onboarding.ConditionWalkthrough; for any other route it returns
 * before calling anything and draws nothing.
 */
@ExperimentalMaterialApi
@Composable
fun ConditionWalkthrough(
    route: Route,
    onComponentStarted: (componentWrapper: ConditionWalkthroughWrapper) -> Unit
) {
    val componentWrapper =
        (route as? Route.Onboarding.ConditionWalkthrough)?.componentWrapper ?: return
    // These two calls run once per wrapper, not on every composition pass, and still before the
    // models are read below (the wrapper builds its component on the first call).
    remember(componentWrapper) {
        componentWrapper.started()
        onComponentStarted(componentWrapper)
    }
    // System back and the on-screen back button both send Intent.Back, so back is handled the same
    // way from either source.
    BackHandler {
        componentWrapper.dispatch(ConditionWalkthrough.Intent.Back)
    }
    val scope = rememberCoroutineScope()
    val initialSheetValue = ModalBottomSheetValue.Hidden
    val sheetState = rememberModalBottomSheetState(
        initialValue = initialSheetValue
    )
    // Until the stream emits, both flags are false, so the sheet stays hidden and the
    // only-monitor-baby option is withheld.
    val model by componentWrapper.models.collectAsState(
        ConditionWalkthrough.Model(false, false)
    )
    // Keep the bottom sheet in sync with the skip confirmation flag
    LaunchedEffect(
        key1 = model.skipConfirmationOpen
    ) {
        // The effect restarts only when the flag changes. show and hide run in the remembered
        // scope, so a running animation is not cancelled when the effect restarts.
        if (model.skipConfirmationOpen) {
            scope.launch {
                sheetState.show()
            }
        } else {
            scope.launch {
                sheetState.hide()
            }
        }
    }
    // A sheet hidden by the user while the flag is still open reports the cancel intent
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden && model.skipConfirmationOpen) {
            componentWrapper.dispatch(ConditionWalkthrough.Intent.CancelOnlyMonitor)
        }
    }

    // Dismissing the sheet sends the same CancelOnlyMonitor intent as the cancel button.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxHeight(),
        sheetContent = {
            BottomSheetContent(
                modifier = Modifier.navigationBarsWithImePadding(),
                primaryButtonAction = {
                    componentWrapper.dispatch(
                        ConditionWalkthrough.Intent.ConfirmOnlyMonitorBaby
                    )
                },
                secondaryButtonAction = {
                    componentWrapper.dispatch(
                        ConditionWalkthrough.Intent.CancelOnlyMonitor
                    )
                },
                onCloseAction = {
                    componentWrapper.dispatch(
                        ConditionWalkthrough.Intent.CancelOnlyMonitor
                    )
                }
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        sheetTopPadding = 40.dp
    ) {
        ConditionWalkthroughMain(
            modifier = Modifier
                .navigationBarsWithImePadding()
                .statusBarsPadding(),
            pregnantAction = {
                componentWrapper.dispatch(
                    ConditionWalkthrough.Intent.MonitorPregnancy
                )
            },
            fertilityAction = {
                componentWrapper.dispatch(
                    ConditionWalkthrough.Intent.MonitorFertility
                )
            },
            babyMonitoringAction = if (model.showOnlyMonitorBabyButton) {
                {
                    componentWrapper.dispatch(
                        ConditionWalkthrough.Intent.OnlyMonitorBaby
                    )
                }
            } else {
                // When the model hides the option, a null callback is passed instead of a lambda.
                null
            },
            backAction = {
                componentWrapper.dispatch(
                    ConditionWalkthrough.Intent.Back
                )
            }
        )
    }
}
