/*
 * Holds the registration builder together with the form's name, surname and birth date, each
 * nullable while not yet set.
 */
package com.norleria.imamma.registration.personal.models

import com.norleria.imamma.registration.models.RegistrationObject
import kotlinx.datetime.LocalDateTime

data class IMState(
    val registrationBuilder: RegistrationObject.Builder,
    val name: String?,
    val surname: String?,
    val birthDateTime: LocalDateTime?,
)
