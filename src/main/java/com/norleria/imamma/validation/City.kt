/*
 * Checks a city name: a blank value gives Empty, a case-insensitive match on any name in
 * CitiesRes.getCities gives OK, and anything else gives CityInvalid.
 */
package com.norleria.imamma.validation

import com.norleria.imamma.resources.CitiesRes

@JvmInline
value class City(
    val v: String
): Validator<City.Validation> {
    override fun validate(): Validation {
        return when {
            v.isBlank() -> Validation.Empty
            CitiesRes.getCities.any { it.name.equals(v, ignoreCase = true) } ->
                Validation.OK
            else -> Validation.CityInvalid
        }
    }

    enum class Validation {
        Empty,
        CityInvalid,
        OK
    }
}
