package com.norleria.business.actions.starter

/**
 * Declares one argument-free, Unit-returning operation that implementing classes must provide.
 */
interface PermissionsActions {
    fun next()
}
