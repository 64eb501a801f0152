/*
 * Declares the lesson screen callbacks: closing it, tracking load and play, and tracking progress
 * at each quarter.
 */
package com.norleria.business.actions.birthclass

interface LessonActions {
    fun close()
    fun trackPlay()
    fun trackLoad()

    fun track25()
    fun track50()
    fun track75()
    fun track100()
}
