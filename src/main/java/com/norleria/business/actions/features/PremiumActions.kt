package com.norleria.business.actions.features

/**
 * Declares two actions, login and register, that take no arguments and return nothing.
 */
interface PremiumActions {
    fun login()
    fun register()
}
