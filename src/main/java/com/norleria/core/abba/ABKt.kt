/*
 * Maps each AB constant to its declaration index, the inverse of AB.fromInt.
 */
package com.norleria.core.abba

fun AB.value() : Int {
    return when(this) {
        AB.A -> 0
        AB.B -> 1
    }
}
