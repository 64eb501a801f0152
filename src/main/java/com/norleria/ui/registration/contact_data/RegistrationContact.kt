/*
 * Renders the contact-data registration step from a route. It takes the contacts component wrapper
 * out of the route, starts it, forwards its one-shot events, and draws a scaffold whose content
 * follows the wrapper's model stream. Every user edit, the save button and both back paths become
 * intents sent to the same wrapper, so changes go from wrapper to model to screen and never live
 * in this composable.
 */
package com.norleria.ui.registration.contact_data

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.registration.contact.RegistrationContactWrapper
import com.norleria.imamma.registration.contact.models.RegistrationContact

@ExperimentalComposeUiApi
@Composable
fun RegistrationContact(
    route: Route,
    onComponentStarted: (RegistrationContactWrapper) -> Unit,
    singleEvent: (RegistrationContactWrapper, RegistrationContact.SingleEventAction) -> Unit
) {
    // Nothing to show unless the route carries the contacts component
    val contactWrapper = (route as? Route.Registration.Contacts)?.componentWrapper ?: return

    // Runs on every composition, not only the first, so started and the onComponentStarted
    // callback must cope with repeated calls.
    contactWrapper.started()
    onComponentStarted(contactWrapper)

    // Passes one-shot actions from the wrapper to the caller, together with the wrapper they came
    // from.
    contactWrapper.onSingleEvent { singleEvent(contactWrapper, it) }

    // Catches system back while this screen is composed and sends the same Back intent as the
    // toolbar arrow.
    BackHandler {
        contactWrapper.dispatch(RegistrationContact.Intent.Back)
    }

    // Shows the initial model until the wrapper's flow emits; each emission recomposes the content
    // below.
    val model = contactWrapper.models.collectAsState(initial = RegistrationContact.initialModel())

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsWithImePadding(),
        topBar = {
            Toolbar(
                backAction = {
                    contactWrapper.dispatch(RegistrationContact.Intent.Back)
                }
            )
        }
    ) {
        // Save sends Continue rather than a phone-specific intent, and the toggle sets whether the
        // user lives in Italy.
        RegistrationContactDataMain(
            modifier = Modifier,
            model = model.value,
            onNumberProvided = { contactWrapper.dispatch(RegistrationContact.Intent.SetPhoneNumber(it)) },
            onPrefixChanged = { contactWrapper.dispatch(RegistrationContact.Intent.SetInternationalPrefix(it)) },
            onContinue = { contactWrapper.dispatch(RegistrationContact.Intent.Continue) },
            onItalianResidenceSwitched = { contactWrapper.dispatch(RegistrationContact.Intent.SetLivesInItaly(it)) },
            onMunicipalityProvided = { contactWrapper.dispatch(RegistrationContact.Intent.SetMunicipality(it)) },
            onStateProvided = { contactWrapper.dispatch(RegistrationContact.Intent.SetState(it)) },
            onAddressChanged = { contactWrapper.dispatch(RegistrationContact.Intent.SetAddress(it)) }
        )
    }
}
