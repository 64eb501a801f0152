/*
 * A trackable view that loads an ad for a named space and takes handlers for errors and for
 * loading.
 */
package com.norleria.carosello.ads.ui.interfaces

import com.norleria.carosello.common.ui.interfaces.TrackableViewInterface
import com.norleria.core.errors.KTError

interface AdTrackableView: TrackableViewInterface {
    fun loadWith(spaceName: String)
    fun errorAction(block: ((List<KTError>) -> Unit))
    fun loadAction(block: (() -> Unit))
}
