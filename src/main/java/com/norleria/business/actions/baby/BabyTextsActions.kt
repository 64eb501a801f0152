/*
 * Declares the callbacks a baby texts screen needs: closing it and opening an ad URL.
 */
package com.norleria.business.actions.baby

interface BabyTextsActions {
    fun close()
    fun ad(url: String)
}
