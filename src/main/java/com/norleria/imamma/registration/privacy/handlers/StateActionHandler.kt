/*
 * Reduces IMState for state actions by returning modified copies, never mutating the input. Accept
 * and Decline both write the answer for the current privacy step into the registration builder and
 * then advance privacyType with next(); they differ only in the Boolean stored. Loading replaces
 * just the loading flag.
 */
package com.norleria.imamma.registration.privacy.handlers

import com.norleria.imamma.registration.models.PrivacyInfo
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.privacy.models.IMState
import com.norleria.imamma.registration.privacy.models.PrivacyType
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.Intent
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.InternalIntent
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy.StateAction

object StateActionHandler {
    internal fun handle(state: IMState, stateAction: StateAction) = when(stateAction) {
        // With privacyType Updates and no privacyInfo yet, the builder gets a PrivacyInfo with
        // appPush true and the other fields false.
        InternalIntent.Accept ->
            state.copy(
                registrationBuilder = state.registrationBuilder.copy(
                    privacyInfo = state.privacyType.privacyInfoOf(state.registrationBuilder, true)),
                privacyType = state.privacyType.next()
            )
        Intent.Decline ->
            state.copy(
                registrationBuilder = state.registrationBuilder.copy(
                    privacyInfo = state.privacyType.privacyInfoOf(state.registrationBuilder, false)),
                privacyType = state.privacyType.next()
            )
        is InternalIntent.Loading -> state.copy(loading = stateAction.loading)
    }

    // Stores the answer for the current privacy step in the builder's privacy info.
    private fun PrivacyType.privacyInfoOf(registrationBuilder: RegistrationObject.Builder, value: Boolean) =
        (registrationBuilder.privacyInfo ?: PrivacyInfo(false, false, false)).run {
            // Inside run, this is the PrivacyInfo, so the labelled this@privacyInfoOf is needed to
            // switch on the PrivacyType receiver.
            when (this@privacyInfoOf) {
                PrivacyType.Updates -> copy(marketingOwnerConsent = value)
                PrivacyType.Partners -> copy(marketingThirdsConsent = value)
                PrivacyType.Content -> copy(profilingConsent = value)
                // At Complete the info is returned unchanged, so Accept or Decline there still
                // calls next() but records no answer.
                PrivacyType.Complete -> this
            }
        }
}
