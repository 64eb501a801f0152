/*
 * Holds the state of the privacy step and maps it to the model the screen shows.
 */
package com.norleria.imamma.registration.privacy.models

import com.norleria.imamma.registration.models.RegistrationObject

data class IMState(
        val privacyUrl: String,
        val registrationBuilder: RegistrationObject.Builder,
        val privacyType: PrivacyType,
        val loading: Boolean
)

/**
 * The confirm button is disabled exactly while loading is true.
 */
internal fun IMState.toModel() = RegistrationPrivacy.Model(
        privacyType = privacyType,
        confirmButtonEnabled = !loading
)
