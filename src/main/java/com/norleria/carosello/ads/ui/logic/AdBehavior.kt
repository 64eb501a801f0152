/*
 * Handlers for ad clicks and errors; click and errors return whether a handler was registered.
 */
package com.norleria.carosello.ads.ui.logic

import com.norleria.core.errors.KTError

interface AdBehavior {
    fun clickAction(block: ((String) -> Unit))
    fun click(url: String): Boolean
    fun errorsAction(block: ((List<KTError>) -> Unit))
    fun errors(errors: List<KTError>): Boolean
}
