/*
 * Adds an element to a mutable list only when it is not null.
 */
package com.norleria.core.utils.data

fun <E> MutableList<E>.addIfNotNull(e: E?) {
    e?.let { add(it) }
}
