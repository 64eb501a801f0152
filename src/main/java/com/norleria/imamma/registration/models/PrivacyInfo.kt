/*
 * Three independent consent flags, compared by value as a data class.
 */
package com.norleria.imamma.registration.models

data class PrivacyInfo(
    val marketingOwnerConsent: Boolean,
    val marketingThirdsConsent: Boolean,
    val profilingConsent: Boolean
)
