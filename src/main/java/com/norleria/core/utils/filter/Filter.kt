/*
 * Common base for named filters; subtypes add their values.
 */
package com.norleria.core.utils.filter

interface Filter {
    val name: String
}
