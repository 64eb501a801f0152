/*
 * Named filter that carries a single string value.
 */
package com.norleria.core.utils.filter

interface ItemFilter : Filter {
    val value: String
}
