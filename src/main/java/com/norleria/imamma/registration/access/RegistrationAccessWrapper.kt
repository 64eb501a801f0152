/*
 * Keeps the registration builder and the interactor manager, and on request builds the screen's
 * component from a new RegistrationAccessFactory.
 */
package com.norleria.imamma.registration.access

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.registration.access.models.IMState
import com.norleria.imamma.registration.access.models.RegistrationAccess
import com.norleria.imamma.registration.models.RegistrationObject

class RegistrationAccessWrapper constructor(
    private val registrationBuilder: RegistrationObject.Builder,
    private val appInteractorManager: AppInteractorManager,
) : ComponentWrapper<
    RegistrationAccess.Model,
    RegistrationAccess.Action,
    RegistrationAccess.SingleEventAction,
    RegistrationAccess.Action,
    IMState,
    RegistrationAccess.SingleEventAction>() {
    /**
     * A new factory is made on every call, so each component starts from initialState with the
     * builder held here.
     */
    override fun createComponent() = RegistrationAccessFactory(
        builder = registrationBuilder,
        appInteractorManager = appInteractorManager
    ).createComponent()
}
