/*
 * Renders the registration-invitation walkthrough of onboarding by choosing one page from the
 * walkthrough component's model state. RegisterInvitation takes the component from the route,
 * starts it, hands it to the caller and routes its single events so that only the save-to-database
 * event reaches the save callback. Each informational page passes RegisterInvitationMain an icon,
 * texts, a main action and a toolbar button. Every button dispatches an intent back to the
 * component, whose new models drive the next recomposition. The database page only shows a
 * spinner.
 */
package com.norleria.ui.onboarding.register_invitation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.statusBarsPadding

import com.imamma.resources.R
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.primaryColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.register_walkthrough.RegisterWalkthroughWrapper
import com.norleria.imamma.onboarding.register_walkthrough.models.RegisterWalkthrough

@Composable
fun RegisterInvitation(
    route: Route,
    onComponentStarted: (RegisterWalkthroughWrapper) -> Unit,
    save: (RegisterWalkthrough.SingleEvent.SaveToDatabase) -> Unit,
) {
    // If the route is any other type, or its wrapper is null, the function returns without drawing
    // anything.
    val component = (route as? Route.Onboarding.RegisterInvitation)?.componentWrapper ?: return
    // These calls sit directly in the composable body rather than in an effect, so they run again
    // on every recomposition of this function.
    component.started()

    onComponentStarted.invoke(component)
    // Keyed on save, remember keeps the same handler instance across recompositions until a
    // different save callback is passed in.
    val onSingleEvent = remember(save) {
        { singleEventAction: RegisterWalkthrough.SingleEventAction ->
            // Only the save-to-database event is forwarded; other events are ignored
            try {
                if (singleEventAction is RegisterWalkthrough.SingleEvent.SaveToDatabase) {
                    save.invoke(singleEventAction)
                }
            } catch (ex: ClassCastException) {
            }
        }
    }
    component.onSingleEvent(onSingleEvent)

    // Because enabled is false, this handler does not intercept the system back press, and the
    // Back intent is not dispatched from here.
    BackHandler(enabled = false) {
        component.dispatch(RegisterWalkthrough.Intent.Back)
    }
    // Until the models flow emits, initialModel() supplies the state, so the first frame shows
    // whichever page that model starts on.
    val state by component.models.collectAsState(RegisterWalkthrough.initialModel())

    // Any page value not listed falls to the else branch and renders nothing.
    when (state.page) {
        RegisterWalkthrough.Pages.UnlockFeatures -> UnlockPage(component)
        RegisterWalkthrough.Pages.Cloud -> CloudPage(component)
        RegisterWalkthrough.Pages.Community -> CommunityPage(component)
        RegisterWalkthrough.Pages.Account -> AccountPage(component)
        // This page offers no action, so the screen changes only when a new model or route
        // arrives.
        RegisterWalkthrough.Pages.SaveDataOnDB -> SaveDataOnDBPage()
        else -> {}
    }
}

@Composable
private fun SaveDataOnDBPage() {
    Column(
        Modifier
            .statusBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Empty slots and no back button leave the toolbar bare while saving.
        Toolbar(
            title = { },
            actions = { },
            backEnabled = false
        )
        // The inner full-size column centres the 48 dp spinner in the space below the toolbar.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(modifier = Modifier.size(48.dp), color = primaryColor())
        }
    }
}

@Composable
private fun UnlockPage(
    component: RegisterWalkthroughWrapper
) {
    // The first three pages differ only in icon and texts: the main button dispatches NextStep,
    // and the toolbar offers registration.
    RegisterInvitationMain(
        Modifier.statusBarsPadding(),
        R.drawable.ic_unlock,
        R.string.im_onboarding_register_title_reserved_feature_page,
        R.string.im_onboarding_register_body_reserved_feature_page,
        R.string.im_onboarding_register_button_title_next,
        { component.dispatch(RegisterWalkthrough.Intent.NextStep) },
        registerButton(component)
    )
}

@Composable
private fun CloudPage(
    component: RegisterWalkthroughWrapper
) {
    RegisterInvitationMain(
        Modifier.statusBarsPadding(),
        R.drawable.ic_cloud_features,
        R.string.im_onboarding_register_title_cloud_page,
        R.string.im_onboarding_register_body_cloud_page,
        R.string.im_onboarding_register_button_title_next,
        { component.dispatch(RegisterWalkthrough.Intent.NextStep) },
        registerButton(component)
    )
}

@Composable
private fun CommunityPage(
    component: RegisterWalkthroughWrapper
) {
    RegisterInvitationMain(
        Modifier.statusBarsPadding(),
        R.drawable.ic_community_features,
        R.string.im_onboarding_register_title_community_page,
        R.string.im_onboarding_register_body_community_page,
        R.string.im_onboarding_register_button_title_next,
        { component.dispatch(RegisterWalkthrough.Intent.NextStep) },
        registerButton(component)
    )
}

@Composable
private fun AccountPage(
    component: RegisterWalkthroughWrapper
) {
    // The last page swaps the roles: the main button dispatches Registration, and the toolbar
    // offers a skip instead of a register button.
    RegisterInvitationMain(
        Modifier.statusBarsPadding(),
        R.drawable.ic_profile_features,
        R.string.im_onboarding_register_title_create_account_page,
        R.string.im_onboarding_register_body_create_account_page,
        R.string.im_onboarding_register_create_account,
        { component.dispatch(RegisterWalkthrough.Intent.Registration) },
        skipButton(component)
    )
}

/**
 * This returns a BoxScope slot lambda instead of emitting UI, so the string resource is resolved
 * only when the receiving layout invokes it.
 */
private fun registerButton(
    component: RegisterWalkthroughWrapper
): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The pill is right-aligned with 15 dp end padding, and tapping it jumps straight to
        // Registration from any of the first three pages.
        IMammaButton(
            modifier = Modifier.padding(end = 15.dp),
            text = stringResource(id = R.string.im_onboarding_register_registration_toolbar),
            style = IMammaButtonStyle.PrimaryPills,
            onClick = { component.dispatch(RegisterWalkthrough.Intent.Registration) }
        )
    }
}

/**
 * This builds the same slot shape as registerButton and is used only by the account page.
 */
private fun skipButton(
    component: RegisterWalkthroughWrapper
): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The placement matches the register button, but the style is gray and the click
        // dispatches SkipRegistration.
        IMammaButton(
            modifier = Modifier.padding(end = 15.dp),
            text = stringResource(id = R.string.im_onboarding_register_skip_toolbar),
            style = IMammaButtonStyle.GrayPills,
            onClick = { component.dispatch(RegisterWalkthrough.Intent.SkipRegistration) }
        )
    }
}
