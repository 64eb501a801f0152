/*
 * Declares three operations that each take an email string, login also a password.
 */
package com.norleria.business.actions.starter

interface LoginActions {
    fun login(email: String, password: String)
    fun register(email: String)
    fun forgotPassword(email: String)
}
