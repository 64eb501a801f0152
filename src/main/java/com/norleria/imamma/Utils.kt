/*
 * Applies a callback to each entry of slugs, in iteration order.
 */
package com.norleria.imamma

/**
 * Because this is inline, block may use a non-local return.
 */
inline fun forEachSlug(block: (slug: String) -> Unit) {
    for (slug in slugs) {
        block(slug)
    }
}
