/*
 * Holds a registration builder alongside the access-form text fields and a loading flag as one
 * immutable snapshot.
 */
package com.norleria.imamma.registration.access.models

import com.norleria.imamma.registration.models.RegistrationObject

data class IMState(
    val registrationBuilder: RegistrationObject.Builder,
    val username: String,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val loading: Boolean,
)
