/*
 * Maps each ABC constant to its declaration index, matching the order ABC.fromInt expects.
 */
package com.norleria.core.abba

fun ABC.value() : Int {
    return when(this) {
        ABC.A -> 0
        ABC.B -> 1
        ABC.C -> 2
    }
}
