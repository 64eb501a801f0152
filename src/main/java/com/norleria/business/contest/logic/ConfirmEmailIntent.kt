/*
 * Inputs to the confirm-email logic; only EmailChanged and EmailConfirmed carry a string.
 */
package com.norleria.business.contest.logic

sealed class ConfirmEmailIntent {
    object Init : ConfirmEmailIntent()
    data class EmailChanged(val email: String) : ConfirmEmailIntent()
    object Back : ConfirmEmailIntent()
    object ConfirmEmail : ConfirmEmailIntent()
    object EditEmail : ConfirmEmailIntent()

    /**
     * This second group covers loading, stopping the load, confirmation with an OTP, and failure.
     */
    object Load : ConfirmEmailIntent()
    object StopLoad : ConfirmEmailIntent()
    data class EmailConfirmed(val otp: String) : ConfirmEmailIntent()
    object Error : ConfirmEmailIntent()
}
