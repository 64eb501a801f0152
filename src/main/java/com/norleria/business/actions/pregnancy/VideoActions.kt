package com.norleria.business.actions.pregnancy

/**
 * Declares tracking hooks for load, play and the numbered track calls, plus close, all taking no
 * arguments.
 */
interface VideoActions {
    fun trackLoad()
    fun trackPlay()
    fun track25()
    fun track50()
    fun track75()
    fun track100()
    fun close()
}
