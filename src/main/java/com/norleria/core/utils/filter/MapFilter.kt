/*
 * Named filter that carries string key-value pairs.
 */
package com.norleria.core.utils.filter

interface MapFilter : Filter {
    val values: Map<String, String>
}
