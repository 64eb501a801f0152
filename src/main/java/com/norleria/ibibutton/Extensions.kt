/*
 * Integer and float extension properties that scale values by the system display density.
 */
package com.norleria.ibibutton

import android.content.res.Resources

// Convert PX to DP
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

// Convert DP to PX
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Divides by the density and keeps the fractional part.
 */
val Float.spToPx: Float
    get() = (this / Resources.getSystem().displayMetrics.density)
