/*
 * Joins the names of children with non-empty names, using the given separator.
 */
package com.norleria.business.extensions

import com.norleria.imamma.tools.models.business.Child

fun List<Child>.getAllNames(separator: String) = this
    .filter { it.name.isNotEmpty() }
    .joinToString(separator = separator) { it.name }
