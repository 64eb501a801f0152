/*
 * Declares three argument-free, Unit-returning operations that an implementing class must supply.
 */
package com.norleria.business.actions.profile

interface OtpActions {
    fun confirm()
    fun resendSms()
    fun editNumber()
}
