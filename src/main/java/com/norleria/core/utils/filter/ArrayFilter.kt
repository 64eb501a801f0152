/*
 * Named filter that carries a list of string values.
 */
package com.norleria.core.utils.filter

interface ArrayFilter : Filter {
    val values: List<String>
}
