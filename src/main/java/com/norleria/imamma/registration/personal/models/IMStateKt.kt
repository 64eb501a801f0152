/*
 * Projects the state onto the view model and leaves out the registration builder.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.registration.personal.models

fun IMState.toModel(): RegistrationPersonal.Model {
    return RegistrationPersonal.Model(
        name, surname, birthDateTime
    )
}
