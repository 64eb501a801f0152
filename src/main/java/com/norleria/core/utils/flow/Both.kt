/*
 * Immutable pair of two non-null values, with data-class equality and copy.
 */
package com.norleria.core.utils.flow

data class Both<out A : Any, out B : Any>(
    val value1: A,
    val value2: B
)
