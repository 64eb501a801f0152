/*
 * Shows the onboarding baby list and turns every user action into an intent sent to the route's
 * component wrapper. The function takes the wrapper from the route, starts it and hands it to the
 * caller. It then collects the wrapper's model flow. The model's babies and completeButtonVisible
 * fill the list, and editDeleteBabyOpen controls a bottom sheet with edit, delete and cancel
 * actions. When the user dismisses the sheet, that is sent back as CloseEditDelete, so the model
 * and the sheet stay in step.
 */
package com.norleria.ui.onboarding.baby

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.design_system.bottombar.BottomEditDelete
import com.norleria.design_system.scrim.ModalBottomSheetLayout
import com.norleria.design_system.scrim.ModalBottomSheetValue
import com.norleria.design_system.scrim.rememberModalBottomSheetState
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.BabyListWalkthroughWrapper
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough

import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@Composable
fun BabyListWalkthrough(
    route: Route?,
    onComponentStarted: (
        componentWrapper: BabyListWalkthroughWrapper
    ) -> Unit
) {
    // If the route is null or is a different destination, the function returns early and draws
    // nothing.
    val wrapper = (route as? Route.Onboarding.BabyListWalkthrough)
        ?.componentWrapper ?: return

    // These two calls run once per wrapper, not every time this function recomposes.
    remember(wrapper) {
        wrapper.started()
        onComponentStarted(wrapper)
    }

    // The system back gesture sends the same Back intent as the on-screen back button.
    BackHandler {
        wrapper.dispatch(BabyListWalkthrough.Intent.Back)
    }

    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                // Only changes to Hidden are reported. Returning true accepts every change, so a
                // swipe-down hides the sheet first and the model hears about it afterwards through
                // CloseEditDelete.
                wrapper.dispatch(BabyListWalkthrough.Intent.CloseEditDelete)
            }
            true
        }
    )

    val coroutineScope = rememberCoroutineScope()
    // initialModel() supplies the model until the flow emits its first value.
    val model by wrapper.models.collectAsState(BabyListWalkthrough.initialModel())

    // The effect is keyed on the flag, so it restarts only when the flag flips: true shows the
    // sheet and false hides it.
    LaunchedEffect(model.editDeleteBabyOpen) {
        if (model.editDeleteBabyOpen) {
            coroutineScope.launch {
                modalBottomSheetState.show()
            }
        } else {
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
        }
    }

    // The sheet has rounded top corners only, and its body takes the full height.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(16F.dp, 16F.dp, 0F.dp, 0F.dp),
        sheetContent = {
            BottomEditDelete(
                modifier = Modifier
                    .navigationBarsWithImePadding(),
                editAction = {
                    wrapper.dispatch(BabyListWalkthrough.Intent.EditBaby)
                },
                deleteAction = {
                    wrapper.dispatch(BabyListWalkthrough.Intent.DeleteBaby)
                },
                onCloseAction = {
                    wrapper.dispatch(BabyListWalkthrough.Intent.CloseEditDelete)
                }
            )
        },
        modifier = Modifier.fillMaxHeight(),
        statusTopHeight = with(LocalDensity.current) {
            LocalWindowInsets.current.statusBars.top.toDp()
        }
    ) {
        // Tapping a baby only dispatches OpenEditDelete with that baby. The sheet appears only
        // once the model reports editDeleteBabyOpen as true.
        OnboardingBabiesMain(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsWithImePadding(),
            babies = model.babies,
            completeButtonVisible = model.completeButtonVisible,
            onClick = {
                wrapper.dispatch(BabyListWalkthrough.Intent.OpenEditDelete(it))
            },
            backAction = {
                wrapper.dispatch(BabyListWalkthrough.Intent.Back)
            },
            addAction = {
                wrapper.dispatch(BabyListWalkthrough.Intent.AddNewBaby)
            },
            doneAction = {
                wrapper.dispatch(BabyListWalkthrough.Intent.Done)
            }
        )
    }
}
