/*
 * Int helpers that convert between pixels and density-independent pixels using the system display
 * density, truncating toward zero, and that clamp a value into a range.
 */
package com.norleria.ibibottle

import android.content.res.Resources

val Int.dp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this / metrics.density).toInt()
    }

val Int.px: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this * metrics.density).toInt()
    }

fun Int.minMax(min: Int, max: Int): Int {
    if (this < min) {
        return min
    }
    return if (this > max) {
        max
    } else this
}
