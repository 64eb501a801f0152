/*
 * Equality by lexicographic compareTo, which is zero only for identical character sequences.
 */
package com.norleria.core.utils.string

fun String.contentEquals(other: String) = compareTo(other) == 0

fun String.contentNotEquals(other: String) = compareTo(other) != 0
