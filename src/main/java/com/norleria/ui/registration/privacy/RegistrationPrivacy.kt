/*
 * Shows the registration privacy screen for a route that carries a privacy component wrapper. It
 * starts the wrapper, hands it to the caller, forwards its single events and collects its models.
 * User actions go back to the wrapper as intents.
 */
package com.norleria.ui.registration.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.registration.privacy.RegistrationPrivacyWrapper
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.Intent
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.Model as RegistrationPrivacyModel
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.SingleEventAction as RegistrationPrivacySingleEventAction
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.initialModel

/**
 * If the route is not a Route.Registration.Privacy or has no wrapper, nothing is called and
 * nothing is drawn. Otherwise started() and onComponentStarted run before the wrapper is used.
 */
@Composable
fun RegistrationPrivacy(
    route: Route,
    onComponentStarted: (RegistrationPrivacyWrapper) -> Unit,
    singleEvent: (RegistrationPrivacyWrapper, RegistrationPrivacySingleEventAction) -> Unit,
) {
    ((route as? Route.Registration.Privacy)?.componentWrapper)?.also { privacyComponentWrapper ->
        privacyComponentWrapper.started()
        onComponentStarted(privacyComponentWrapper)

        // Each event is passed to the caller together with the wrapper it came from.
        privacyComponentWrapper.onSingleEvent {
            singleEvent(privacyComponentWrapper, it)
        }

        // The model stays initialModel() until the models flow emits a value.
        val model: RegistrationPrivacyModel =
            privacyComponentWrapper.models.collectAsState(initial = initialModel()).value

        // Each callback sends one Intent to the wrapper, and the screen keeps no state of its own.
        RegistrationPrivacyMain(
            model = model,
            onAccept = {
                privacyComponentWrapper.dispatch(Intent.AcceptOrComplete)
            },
            onReject = {
                privacyComponentWrapper.dispatch(Intent.Decline)
            },
            onOpenPrivacy = {
                privacyComponentWrapper.dispatch(Intent.PrivacyInfo)
            }
        )
    }
}
