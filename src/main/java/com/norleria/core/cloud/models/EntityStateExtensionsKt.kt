/*
 * Gives the first element cast to T, or null when there are no elements or the cast fails.
 */
package com.norleria.core.cloud.models

inline fun <reified T> EntityState.singleAs(): T? {
    return elements.firstOrNull()?.let { it as? T }
}
