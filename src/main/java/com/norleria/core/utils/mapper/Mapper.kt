/*
 * Generic one-way conversion from an input value to a non-null output.
 */
package com.norleria.core.utils.mapper

interface Mapper<INPUT, OUTPUT : Any> {
    fun to(input: INPUT): OUTPUT
}
