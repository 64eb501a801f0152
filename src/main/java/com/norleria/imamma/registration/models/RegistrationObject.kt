/*
 * Assembles the flat registration payload from pieces gathered step by step in an immutable
 * Builder. The Builder gets the gender type and fertility state up front. The personal, access,
 * contact and privacy info and the SMS confirmation id start as null and are filled in as the
 * steps go. build() succeeds only once all five are present; otherwise it fails with the first
 * missing piece. Contact variants become state or city through the ContactInfo extensions, and the
 * fertility state becomes an integer status.
 */
package com.norleria.imamma.registration.models

import com.norleria.core.eitherFailure
import com.norleria.core.eitherSuccess
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

/**
 * state is filled only from international contact info and city only from national contact info,
 * so for any one object the other of the two is always null.
 */
data class RegistrationObject(

    val name: String,
    val surname: String,
    val birthDateTime: LocalDateTime,
    val gender: Gender,

    val username: String,
    val email: String,
    val password: String,

    val phoneNumber: String,
    val confirmSmsId: Long,
    val foreign: Boolean,

    val state: String?,
    val city: String?,
    val address: String?,

    val marketingOwnerConsent: Boolean,
    val marketingThirdsConsent: Boolean,
    val profilingConsent: Boolean,

    val registrationStatus: Int,
    val appSource: AppSource?,

    ) {

    /**
     * Since this is a data class with only vals, each step adds its piece through copy(), and
     * earlier builder instances stay unchanged.
     */
    data class Builder(
        val genderType: GenderType,
        val fertilityState: FertilityState,
        val appSource: AppSource? = null,
        val personalInfo: PersonalInfo? = null,
        val accessInfo: AccessInfo? = null,
        val contactInfo: ContactInfo? = null,
        val confirmSmsId: Long? = null,
        val privacyInfo: PrivacyInfo? = null,
    ) {

        /**
         * The success value comes first in Either, and the validation error second.
         */
        fun build(): Either<RegistrationObject, RegistrationValidationError> =
            when {
                // All five fields are vals of this class, so these null checks smart-cast them to
                // non-null inside the success branch below.
                personalInfo != null && accessInfo != null && contactInfo != null && privacyInfo != null && confirmSmsId != null -> eitherSuccess(
                    RegistrationObject(
                        name = personalInfo.name,
                        surname = personalInfo.surname,
                        birthDateTime = personalInfo.birthDateTime,
                        gender = genderType.gender(),
                        username = accessInfo.username.v,
                        email = accessInfo.email.v,
                        password = accessInfo.password.v,
                        phoneNumber = contactInfo.phoneNumber,
                        confirmSmsId = confirmSmsId,
                        foreign = contactInfo.foreign,
                        state = contactInfo.state(),
                        city = contactInfo.municipality(),
                        address = contactInfo.address,
                        marketingOwnerConsent = privacyInfo.marketingOwnerConsent,
                        marketingThirdsConsent = privacyInfo.marketingThirdsConsent,
                        profilingConsent = privacyInfo.profilingConsent,
                        registrationStatus = fertilityState.registrationStatus(),
                        appSource = appSource
                    )
                )
                else -> eitherFailure(
                    when {
                        // Checks run in a fixed order, so when several pieces are missing only the
                        // first is reported: with accessInfo and privacyInfo both null, the result
                        // is AccessInfoNotFound.
                        personalInfo == null -> RegistrationValidationError.PersonalInfoNotFound
                        accessInfo == null -> RegistrationValidationError.AccessInfoNotFound
                        contactInfo == null -> RegistrationValidationError.ContactInfoNotFound
                        privacyInfo == null -> RegistrationValidationError.PrivacyInfoNotFound
                        confirmSmsId == null -> RegistrationValidationError.ConfirmSmsIdNotFound
                        else -> RegistrationValidationError.Unknown
                    }
                )
            }

    }
}
