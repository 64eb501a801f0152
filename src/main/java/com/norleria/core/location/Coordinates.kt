/*
 * A geographic position in degrees.
 */
package com.norleria.core.location

data class Coordinates(val latitude: Double, val longitude: Double)
