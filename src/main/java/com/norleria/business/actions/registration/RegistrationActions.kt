/*
 * Declares step, submission and resend operations plus three String getters. putData accepts a
 * string-keyed map whose values may be null.
 */
package com.norleria.business.actions.registration

interface RegistrationActions {
    fun putData(data: Map<String, Any?>)
    fun resendSms()
    fun readPrivacy()
    fun next()
    fun complete()
    fun register()
    fun previous()
    val userName: String
    val prefix: String?
    val phoneNumber: String?
}
