/*
 * Helpers for boxed-number arithmetic, float rounding, averaging and random string shuffling.
 * averageBy adds each selector result onto its seed with the Number plus operator, then divides
 * with div. The seed's runtime type therefore decides whether the average uses integer or
 * floating-point arithmetic.
 */
package com.norleria.imamma

import kotlin.math.ceil
import kotlin.math.floor

/**
 * The operand is cast to the receiver's exact type, so adding a Double to an Int throws
 * ClassCastException. A Number of any type not listed is returned unchanged.
 */
operator fun Number.plus(b: Number): Number {
    var result = this
    when (result) {
        is Int -> result += b as Int
        is Long -> result += b as Long
        is Float -> result += b as Float
        is Double -> result += b as Double
        is Short -> result += b as Short
        is Byte -> result += b as Byte
    }
    return result
}

/**
 * Unlike plus, the divisor is converted to the receiver's type, so Int and Long division
 * truncates.
 */
operator fun Number.div(b: Number): Number {
    var result = this
    when (result) {
        is Int -> result /= b.toInt()
        is Long -> result /= b.toLong()
        is Float -> result /= b.toFloat()
        is Double -> result /= b.toDouble()
        is Short -> result /= b.toShort()
        is Byte -> result /= b.toByte()
    }
    return result
}

/**
 * Rounds toward negative infinity: 2.7f gives 2 and -2.3f gives -3.
 */
fun Float.floor() = floor(this).toFloat().toLong()

fun Float.ceil() = ceil(this).toFloat().toLong()

/**
 * Returns the average of the results of the given [selector]
 * function applied to each element in the collection, summed onto [init],
 * or null if the collection is empty.
 */
inline fun <T, R: Number> Iterable<T>.averageBy(init: R, selector: (T) -> R): R? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var typed: Number = init
    var count = 0
    while (iterator.hasNext()) {
        count++
        typed += selector(iterator.next())
    }
    // count is at least one here. With seed 0 and values 3 and 4, an Int sum of 7 gives 3, while a
    // seed of 0.0 gives 3.5.
    return (typed / count) as R
}

fun String.shuffle() : String {
    val list: MutableList<Char> = ArrayList()
    for (c in this.toCharArray()) {
        list.add(c)
    }
    val builder = StringBuilder(this.length)
    while (list.size != 0) {
        // Math.random() is below 1, so the index always falls inside the shrinking list.
        builder.append(list.removeAt((Math.random() * list.size).toInt()))
    }
    return builder.toString()
}
