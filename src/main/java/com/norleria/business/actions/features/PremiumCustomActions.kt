package com.norleria.business.actions.features

/**
 * Declares close, register and login actions, none of which take arguments or return values.
 */
interface PremiumCustomActions {
    fun close()
    fun register()
    fun login()
}
