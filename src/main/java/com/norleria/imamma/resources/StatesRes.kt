/*
 * The states offered for an international contact, parsed from statesJson like CitiesRes.
 */
package com.norleria.imamma.resources

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object StatesRes {

    val getStates: List<StateRes> by lazy { Json.decodeFromString<List<StateRes>>(statesJson) }
}
