/*
 * Pressure record whose date, min and max are all kept as strings.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OldPressure(
    val date: String,
    val min: String,
    val max: String
)
