/*
 * Adapts the contact step to the navigation layer's ComponentWrapper, holding the registration
 * builder and interactor manager until a component is needed.
 */
package com.norleria.imamma.registration.contact

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.registration.contact.models.IMState
import com.norleria.imamma.registration.contact.models.RegistrationContact
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.mvi.component.AbsComponent

class RegistrationContactWrapper(
    private val registrationBuilder: RegistrationObject.Builder,
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<RegistrationContact.Model, RegistrationContact.Action, RegistrationContact.SingleEventAction, RegistrationContact.Action, IMState, RegistrationContact.SingleEventAction>() {

    /**
     * Each call constructs a new factory from the stored builder and manager and returns the
     * component that factory creates.
     */
    override fun createComponent(): AbsComponent<RegistrationContact.Model, RegistrationContact.Action, RegistrationContact.SingleEventAction, RegistrationContact.Action, IMState, RegistrationContact.SingleEventAction> =
        RegistrationContactFactory(registrationBuilder, appInteractorManager).createComponent()
}
