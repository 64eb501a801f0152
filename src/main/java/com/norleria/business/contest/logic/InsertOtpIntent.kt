/*
 * Inputs to the OTP-entry logic; only CheckOtp, ConfirmOtp and InstantWin carry data.
 */
package com.norleria.business.contest.logic

import com.norleria.imamma.contest.models.business.ContestExtraction

sealed class InsertOtpIntent {
    object Init : InsertOtpIntent()
    object Back : InsertOtpIntent()

    object Load : InsertOtpIntent()
    object StopLoad : InsertOtpIntent()
    object Error : InsertOtpIntent()

    /**
     * Resending has its own request, plus a pair of intents that turns the resend option on or
     * off.
     */
    object ResendOtp : InsertOtpIntent()
    object EnableResendOtp : InsertOtpIntent()
    object DisableResendOtp : InsertOtpIntent()

    data class CheckOtp(val otp: String) : InsertOtpIntent()
    data class ConfirmOtp(val otp: String) : InsertOtpIntent()

    /**
     * The extraction is nullable, so an instant-win intent may carry no extraction.
     */
    data class InstantWin(val extraction: ContestExtraction?) : InsertOtpIntent()
}
