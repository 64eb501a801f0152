/*
 * Picks the state or municipality out of a ContactInfo, giving null for the variant that lacks
 * that field.
 */
@file:JvmName("RegistrationObjectKt")

package com.norleria.imamma.registration.models

fun ContactInfo.state(): String? =
    when (this) {
        is ContactInfo.InternationalInfo -> state
        is ContactInfo.NationalInfo -> null
    }

fun ContactInfo.municipality(): String? =
    when (this) {
        is ContactInfo.InternationalInfo -> null
        is ContactInfo.NationalInfo -> municipality
    }
