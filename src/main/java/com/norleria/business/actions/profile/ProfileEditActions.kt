package com.norleria.business.actions.profile

/**
 * Declares five argument-free operations with no return value for implementers to supply.
 */
interface ProfileEditActions {
    fun updateUsername()
    fun updateEmail()
    fun updatePhone()
    fun updatePassword()
    fun confirm()
}
