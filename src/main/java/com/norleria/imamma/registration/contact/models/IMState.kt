/*
 * Immutable snapshot of the contact-registration screen, with the registration builder and flags
 * for the prefix picker and loading; StateActionHandler replaces it through copy.
 */
package com.norleria.imamma.registration.contact.models

import com.norleria.imamma.registration.models.RegistrationObject

data class IMState(
    val registrationBuilder: RegistrationObject.Builder,
    val prefix: String,
    val phoneNumber: String,
    val livesInItaly: Boolean,
    val city: String,
    val state: String,
    val address: String,
    val insertPrefixOpen: Boolean,
    val loading: Boolean,
)
