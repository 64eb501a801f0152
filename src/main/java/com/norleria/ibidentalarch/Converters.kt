/*
 * Reports whether a tooth index is in a list; null gives false.
 */
package com.norleria.ibidentalarch

object Converters {
    @JvmStatic
    fun teethArrayToBool(value: Array<Int>?, tooth: Int): Boolean {
        return if (value == null) false else value.contains(tooth)
    }
}
