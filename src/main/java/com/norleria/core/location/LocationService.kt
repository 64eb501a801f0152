/*
 * Gives the cached last location, or streams location updates to a callback that returns a
 * Boolean.
 */
package com.norleria.core.location

interface LocationService {
    fun lastLocation(): Coordinates?
    fun location(update: (Coordinates) -> Boolean)
}
