/*
 * Declares hooks that run a block when viewed or clicked.
 */
package com.norleria.carosello.common.ui.interfaces

interface TrackableViewInterface {
    fun viewAction(block: () -> Unit)

    fun clickAction(allowDefaultBehavior: Boolean = true, block: (String) -> Unit)
}
