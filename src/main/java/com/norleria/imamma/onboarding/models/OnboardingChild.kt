/*
 * Holds a child entered during onboarding until toChild turns it into a business Child;
 * measurements and localId default to null, but both pregnancy IDs must be passed explicitly.
 */
package com.norleria.imamma.onboarding.models

import com.norleria.imamma.models.ImageAttachment
import kotlinx.datetime.LocalDateTime

data class OnboardingChild(
    val picture: ImageAttachment,
    val gender: ChildGender,
    val name: String,
    val birthDate: LocalDateTime,
    val birthWeight: Float? = null,
    val birthHeight: Float? = null,
    val localId: Long? = null,
    val localPregnancyID: String?,
    val serverPregnancyID: Long?
)
