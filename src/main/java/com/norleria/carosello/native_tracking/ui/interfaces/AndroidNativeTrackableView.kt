/*
 * Contract that a tracked Android view adds to the shared trackable interface: wiring to a
 * container, a tracking and a logger, a visibility check of a cell inside a container, and the
 * event name.
 */
package com.norleria.carosello.native_tracking.ui.interfaces

import android.view.View
import com.norleria.carosello.common.ui.interfaces.TrackableViewInterface
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.core.utils.logging.Logger

interface AndroidNativeTrackableView : TrackableViewInterface {
    fun initWith(
        container: View,
        nativeTracking: Tracking,
        logger: Logger
    )

    fun checkVisibilityFor(
        container: View,
        cell: View
    )

    fun eventName(name: String)
}
