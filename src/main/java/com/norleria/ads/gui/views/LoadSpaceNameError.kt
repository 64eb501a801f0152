/*
 * Forwards a failed space-name load to view.errorAction, always passing null, so the ObError
 * itself is not passed on.
 */
package com.norleria.ads.gui.views

import com.norleria.commons.models.ObError

/**
 * Execute error callback of the view, passing 'null' as error
 */
internal class LoadSpaceNameError(
    private val view: AdBubbleView
) : (ObError) -> Unit {
    override fun invoke(error: ObError) {
        view.errorAction.invoke(null)
    }
}
