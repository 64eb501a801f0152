/*
 * Declares one argument-free operation with no result for implementing classes to provide.
 */
package com.norleria.business.actions.profile

interface ForgotPasswordConfirmedActions {
    fun contactSupport()
}
