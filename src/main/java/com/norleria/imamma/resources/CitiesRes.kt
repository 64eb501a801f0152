/*
 * Parses citiesJson into CityRes entries.
 */
package com.norleria.imamma.resources

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object CitiesRes {

    /**
     * Parsed once, on first read; later reads share the same list.
     */
    val getCities: List<CityRes> by lazy { Json.decodeFromString<List<CityRes>>(citiesJson) }
}
