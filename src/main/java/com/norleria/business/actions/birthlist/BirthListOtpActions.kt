/*
 * Declares a single confirm callback for the birth list OTP step.
 */
package com.norleria.business.actions.birthlist

interface BirthListOtpActions {
    fun confirm()
}
