/*
 * Serializable state record with prefix and country code.
 */
package com.norleria.imamma.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StateRes(
    @SerialName("state") val name: String,
    val prefix: String,
    @SerialName("country_code") val countryCode: String,
)
