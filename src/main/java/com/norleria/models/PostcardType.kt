/*
 * Integer constants 0 to 5, one per postcard kind, usable as compile-time keys.
 */
package com.norleria.models

/**
 * bind type name to unique id
 */
object PostcardType {
    const val TYPE_PROGRESS = 0
    const val TYPE_BIG_AS = 1
    const val TYPE_COUNTDOWN = 2
    const val TYPE_POLL = 3
    const val TYPE_NAME = 4
    const val TYPE_TWINS = 5
}
