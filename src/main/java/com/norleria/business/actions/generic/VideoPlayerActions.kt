package com.norleria.business.actions.generic

/**
 * progress receives a Float p and an Int of seconds. close receives seconds, and error receives
 * the Exception.
 */
interface VideoPlayerActions {
    fun progress(p: Float, seconds: Int)
    fun close(seconds: Int)
    fun error(exception: Exception)
}
