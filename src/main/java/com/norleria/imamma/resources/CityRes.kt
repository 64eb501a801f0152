/*
 * Serializable city record, paired with its province.
 */
package com.norleria.imamma.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityRes(
    @SerialName("city") val name: String,
    val province: String
)
