/*
 * Declares three operations; two take a URL string and one takes none.
 */
package com.norleria.business.actions.shopping

interface SelectionActions {
    fun close()
    fun selection(url: String)
    fun ad(clickUrl: String)
}
