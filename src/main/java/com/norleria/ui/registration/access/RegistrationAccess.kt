/*
 * Shows the registration access screen for a route that carries a component wrapper. It starts the
 * wrapper, hands it to the caller, and renders a toolbar over a form. Each form edit is sent as an
 * intent. Updated models come back through the wrapper's models flow into Compose state, and
 * single events go either to the email and username check callback or to feedback.
 */
package com.norleria.ui.registration.access

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.registration.access.RegistrationAccessWrapper
import com.norleria.imamma.registration.access.models.RegistrationAccess

@Composable
fun RegistrationAccess(
    route: Route?,
    onComponentStarted: (RegistrationAccessWrapper) -> Unit,
    feedback: (RegistrationAccess.SingleEvent) -> Unit,
    checkEmailAndUsername: (email: String, username: String) -> Unit,
) {
    // For any other route type this is null, and the early return below draws nothing.
    val componentWrapper = (route as? Route.Registration.Access)?.componentWrapper

    if (componentWrapper == null) return

    // Nothing wraps these calls in an effect, so started and onComponentStarted run again on every
    // recomposition.
    componentWrapper.started()
    onComponentStarted(componentWrapper)

    // System back and the toolbar's up arrow both send the same Back intent.
    BackHandler { componentWrapper.dispatch(RegistrationAccess.Intent.Back) }

    // Until the flow emits, the screen shows initialModel().
    val modelsState = componentWrapper.models.collectAsState(
        initial = RegistrationAccess.initialModel(),
    )

    // The server check is delegated to the caller with the current email and username
    val onSingleEvent = remember(feedback, checkEmailAndUsername, modelsState) {
        { event: RegistrationAccess.SingleEventAction ->
            if (event is RegistrationAccess.SingleEvent) {
                // modelsState.value is read when the event arrives, so the latest collected email
                // and username are used. Actions that are not a SingleEvent are ignored.
                if (event is RegistrationAccess.SingleEvent.ServerCheckEmailAndUsername) {
                    checkEmailAndUsername(
                        modelsState.value.email,
                        modelsState.value.username
                    )
                } else {
                    feedback(event)
                }
            }
        }
    }

    // The handler is registered again on each recomposition, but remember returns the same lambda
    // while its keys stay unchanged.
    componentWrapper.onSingleEvent(onSingleEvent)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        topBar = {
            Toolbar(
                backAction = { componentWrapper.dispatch(RegistrationAccess.Intent.Back) }
            )
        }
    ) {
        // The form shows only what the model holds, so a typed value appears only after the
        // component applies the intent.
        RegistrationAccessDataMain(
            model = modelsState.value,
            onUsernameChanged = { username: String -> componentWrapper.dispatch(RegistrationAccess.Intent.SetUsername(username = username)) },
            onEmailChanged = { email: String -> componentWrapper.dispatch(RegistrationAccess.Intent.SetEmail(email = email)) },
            onPasswordChanged = { password: String -> componentWrapper.dispatch(RegistrationAccess.Intent.SetPassword(password = password)) },
            onPasswordConfirmChanged = { confirmPassword: String -> componentWrapper.dispatch(RegistrationAccess.Intent.SetConfirmPassword(confirmPassword = confirmPassword)) },
            onContinue = { componentWrapper.dispatch(RegistrationAccess.Intent.ConfirmData) }
        )
    }
}
