package com.norleria.business.actions.pregnancy

/**
 * Declares one close callback with no arguments and no result.
 */
interface Fetus3dActions {
    fun close()
}
