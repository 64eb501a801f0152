/*
 * Declares the callbacks a video tracker receives: setup, playback progress and interruption.
 */
package com.norleria.business.tracking

interface VideoTracking {
    fun init(data:Any)
    fun progress(p: Float, seconds: Int)
    fun interrupt(seconds: Int)
}
