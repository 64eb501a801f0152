/*
 * Declares one argument-free, Unit-returning operation for implementing classes to provide.
 */
package com.norleria.business.actions.profile

interface ForgotPasswordActions {
    fun send()
}
