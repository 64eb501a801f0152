/*
 * Compose screen for the registration personal-data step. It takes the component wrapper from the
 * route, starts it and hands it to the caller. Its form callbacks become intents dispatched to the
 * wrapper, and the wrapper's models flow back as Compose state. The system back button and the
 * toolbar back button both send the same Back intent.
 */
package com.norleria.ui.registration.personal_data

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.google.accompanist.insets.statusBarsPadding
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.registration.personal.RegistrationPersonalWrapper
import com.norleria.imamma.registration.personal.models.RegistrationPersonal

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

@Composable
fun RegistrationPersonal(
    route: Route?,
    onComponentStarted: (RegistrationPersonalWrapper) -> Unit,
    singleEvent: (RegistrationPersonal.SingleEventAction) -> Unit
) {
    // If the route is null or any other route type, nothing is rendered.
    val wrapper = (route as? Route.Registration.Personal)
        ?.componentWrapper
        ?: return

    // These calls run once per wrapper instance, not on every recomposition.
    LaunchedEffect(wrapper) {
        wrapper.started()
        onComponentStarted(wrapper)
    }

    // Keyed on singleEvent, so the same lambda instance is kept until the caller passes a
    // different callback.
    val onSingleEvent = remember(singleEvent) {
        { event: RegistrationPersonal.SingleEventAction -> singleEvent(event) }
    }
    wrapper.onSingleEvent(onSingleEvent)

    BackHandler {
        wrapper.dispatch(RegistrationPersonal.Intent.Back)
    }

    // The initial model is shown until the wrapper's flow first emits.
    val models by wrapper.models.collectAsState(RegistrationPersonal.initialModel())

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
    ) {
        Toolbar(
            backAction = { wrapper.dispatch(RegistrationPersonal.Intent.Back) }
        )

        RegistrationPersonalDataMain(
            Modifier,
            models,

            onNameProvided = { wrapper.dispatch(RegistrationPersonal.Intent.SetName(it)) },
            onSurnameProvided = { wrapper.dispatch(RegistrationPersonal.Intent.SetSurname(it)) },
            onDateSelected = {
                wrapper.dispatch(RegistrationPersonal.Intent.SetBirthDate(
                    LocalDateTime.of(it, LocalTime.MIDNIGHT).toKotlinxLocalDateTime()
                ))
            },
            onContinue = { wrapper.dispatch(RegistrationPersonal.Intent.Continue) }
        )
    }
}
