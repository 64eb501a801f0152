/*
 * Turns a request for a new one-time code into a flow of sync actions: a send event followed by a
 * per-second countdown of SetCountDownOtp actions.
 */
package com.norleria.imamma.registration.otp.handlers

import com.norleria.imamma.registration.otp.models.IMState
import com.norleria.imamma.registration.otp.models.RegistrationOTP.AsyncAction
import com.norleria.imamma.registration.otp.models.RegistrationOTP.Intent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.InternalIntent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SingleEvent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SyncAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {

    fun handle(state: IMState, action: AsyncAction): Flow<SyncAction> =
        when (action) {
            Intent.RequestNewOtp -> {
                val phoneNumber = state
                    .registrationBuilder
                    .contactInfo
                    ?.completePhoneNumber()
                // The request is dropped with an empty flow while a countdown value is set. It is
                // also dropped when the contact info is missing or gives no complete phone number.
                if (state.countdown == null && phoneNumber != null) {
                    sendOtpAndStartCountdown(phoneNumber)
                } else emptyFlow()
            }
        }


    /**
     * Emits SendNewOtp first, then 60, 59 … 1 with a one-second pause after each value, then null.
     * The countdown therefore clears about 60 seconds after the send.
     */
    private fun sendOtpAndStartCountdown(completePhonenumber: String): Flow<SyncAction> =
        flow {
            emit(SingleEvent.SendNewOtp(completePhonenumber))
            for (i in 60 downTo 1) {
                emit(InternalIntent.SetCountDownOtp(i.toLong()))
                delay(1000L)
            }
            emit(InternalIntent.SetCountDownOtp(null))
        }
}
