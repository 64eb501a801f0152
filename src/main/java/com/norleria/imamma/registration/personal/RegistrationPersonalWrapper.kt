/*
 * Adapts the personal registration step to ComponentWrapper. The wrapper holds the registration
 * builder and interactor manager, and each createComponent call builds a new component from a new
 * RegistrationPersonalFactory.
 */
package com.norleria.imamma.registration.personal

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.personal.models.IMState
import com.norleria.imamma.registration.personal.models.RegistrationPersonal
import com.norleria.mvi.component.AbsComponent

class RegistrationPersonalWrapper(
    private val registrationBuilder: RegistrationObject.Builder,
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<
        RegistrationPersonal.Model,
        RegistrationPersonal.Action,
        RegistrationPersonal.SingleEventAction,
        RegistrationPersonal.Action,
        IMState,
        RegistrationPersonal.SingleEventAction
        >() {
    override fun createComponent(): AbsComponent<
            RegistrationPersonal.Model,
            RegistrationPersonal.Action,
            RegistrationPersonal.SingleEventAction,
            RegistrationPersonal.Action,
            IMState,
            RegistrationPersonal.SingleEventAction
            > {
        // A new factory is made on every call, so each component reads its initial state from the
        // builder held here. Edits made in an earlier component's state do not carry over.
        return RegistrationPersonalFactory(registrationBuilder, appInteractorManager).createComponent()
    }
}
