/*
 * Maps each ABCD constant to its declaration index, so ABCD.fromInt(x.value()) returns x.
 */
package com.norleria.core.abba

fun ABCD.value() : Int {
    return when(this) {
        ABCD.A -> 0
        ABCD.B -> 1
        ABCD.C -> 2
        ABCD.D -> 3
    }
}
