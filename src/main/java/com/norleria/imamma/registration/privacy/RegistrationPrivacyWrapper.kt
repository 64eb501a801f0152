/*
 * Lets the navigation layer build the privacy screen component when it needs it. Until then it
 * holds the registration builder and the app interactor manager.
 */
package com.norleria.imamma.registration.privacy

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.privacy.models.IMState
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy
import com.norleria.mvi.component.AbsComponent

class RegistrationPrivacyWrapper(
    private val registrationBuilder: RegistrationObject.Builder,
    private val appInteractorManager: AppInteractorManager,
) : ComponentWrapper<
    RegistrationPrivacy.Model,
    RegistrationPrivacy.Action,
    RegistrationPrivacy.SingleEventAction,
    RegistrationPrivacy.Action,
    IMState,
    RegistrationPrivacy.SingleEventAction
    >() {

    override fun createComponent(): AbsComponent<
        RegistrationPrivacy.Model,
        RegistrationPrivacy.Action,
        RegistrationPrivacy.SingleEventAction,
        RegistrationPrivacy.Action,
        IMState,
        RegistrationPrivacy.SingleEventAction
        > {
        // Each call builds a new Factory, so every component gets its own factory. All of those
        // factories receive the same builder and manager references.
        val factory = Factory(
            registrationBuilder = registrationBuilder,
            appInteractorManager = appInteractorManager,
        )
        return factory.createComponent()
    }
}
