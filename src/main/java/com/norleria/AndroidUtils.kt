/*
 * Screen-size and dp/px/sp conversion helpers that use display metrics, plus a whole-file text
 * reader.
 */
package com.norleria

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import java.io.File
import java.io.IOException

import kotlin.jvm.Throws

fun screenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

fun screenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

fun dpToPx(dp: Int): Int {
    // Truncates toward zero: at density 2.75, 10 dp gives 27.5 and returns 27.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun pxToDp(px: Int): Int {
    return (px / Resources.getSystem().displayMetrics.density).toInt()
}

fun dpToPxF(dp: Float): Float {
    return (dp * Resources.getSystem().displayMetrics.density)
}

fun pxToDpF(px: Float): Float {
    return (px / Resources.getSystem().displayMetrics.density)
}

fun spToPxF(context: Context, sp: Float): Float {
    // Uses the given context's metrics, so the user's font scale applies, unlike the dp helpers
    // that use system resources.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics);
}

fun Int.dp() =
    dpToPx(this)

/**
 * The receiver is in pixels and the result is in dp.
 */
fun Int.px() =
    pxToDp(this)

fun Float.dp() =
    dpToPxF(this)

fun Float.px() =
    pxToDpF(this)

@Throws(IOException::class)
fun readJson(path: String): String {
    return File(path).readText()
}
