/*
 * Stores at most one click handler and one error handler, and each new registration replaces the
 * previous one.
 */
package com.norleria.carosello.ads.ui.logic.impls

import com.norleria.carosello.ads.ui.logic.AdBehavior
import com.norleria.core.errors.KTError

class AdBehaviorImpl : AdBehavior {

    private var clickAction: ((String) -> Unit)? = null
    private var errorsAction: ((List<KTError>) -> Unit)? = null

    override fun clickAction(block: (String) -> Unit) {
        clickAction = block
    }

    /**
     * Returns false when no handler is set, so the caller can use its own handling; errors follows
     * the same rule.
     */
    override fun click(url: String): Boolean {
        clickAction?.invoke(url)
        return clickAction != null
    }

    override fun errorsAction(block: (List<KTError>) -> Unit) {
        errorsAction = block
    }

    override fun errors(errors: List<KTError>): Boolean {
        errorsAction?.invoke(errors)
        return errorsAction != null
    }
}
