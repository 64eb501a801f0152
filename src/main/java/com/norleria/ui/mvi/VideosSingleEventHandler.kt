/*
 * Function object that passes each videos single-event action on to the fragment's
 * handleVideosSingleEvent.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.videos.mvi.models.Videos

class VideosSingleEventHandler(private val fragment: MVIFragment): (Videos.SingleEventAction)->Unit {
    override fun invoke(action: Videos.SingleEventAction) {
        fragment.handleVideosSingleEvent(action)
    }
}
