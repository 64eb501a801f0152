package com.norleria.business.actions.generic

/**
 * Declares a single close callback that takes nothing and returns nothing.
 */
interface PhotoActions {
    fun close()
}
