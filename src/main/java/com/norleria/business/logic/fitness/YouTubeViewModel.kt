/*
 * Holds a mutable playback time, starting at zero, and adds no other logic.
 */
package com.norleria.business.logic.fitness

import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.fitness.YouTubeScreen

class YouTubeViewModel : AbsViewModel<YouTubeScreen>() {
    var time: Float = 0f
}
