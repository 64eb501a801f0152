/*
 * Outcomes of OTP entry: three shared errors, then OTP-specific errors and a notice that a new
 * code was sent.
 */
package com.norleria.business.contest.logic

sealed class InsertOtpEffect {
    object ServerError : InsertOtpEffect()
    object NoConnectionError : InsertOtpEffect()
    object InvalidTokenError : InsertOtpEffect()

    object InvalidOtpError : InsertOtpEffect()
    object CouldNotSendNewOtpError : InsertOtpEffect()
    object NewOtpSent : InsertOtpEffect()
}
