/*
 * Holds one flag telling whether chat sound is enabled.
 */
package com.norleria.imamma.migration.sharedpreferences.models

data class OldChatSettings(
    val enabledSound: Boolean
)
