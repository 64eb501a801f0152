/*
 * Mutable top-level variables that start at zero or empty values.
 */
package com.norleria.ads

var globalPregnancyMonth: Int = 0
var globalUserId: Long = 0
var globalUsername: String = ""
var globalLatitude: Double = 0.0
var globalLongitude: Double = 0.0
