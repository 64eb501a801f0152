/*
 * Applies SetData by copying the state with the new title and videos, keeping the type, birth date
 * and pregnancy week.
 */
package com.norleria.imamma.videos.mvi.handlers

import com.norleria.imamma.videos.mvi.models.IMState
import com.norleria.imamma.videos.mvi.models.Videos

internal object StateActionHandler {

    fun handle(state: IMState, action: Videos.StateAction): IMState =
        when (action) {
            is Videos.InternalIntent.SetData -> state.copy(title = action.title, videos = action.videos)
        }
}
