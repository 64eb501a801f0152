/*
 * Holds the immutable state of the create-baby screen. StateActionHandler derives each new value
 * by copying it, and toCreateBabyViewModel turns it into the displayed model.
 */
package com.norleria.imamma.baby.create_baby.models

import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import kotlinx.datetime.LocalDateTime

/**
 * childIndex is zero-based here, and the view model adds one.
 */
data class IMState(
    val childIndex: Int,
    val totalChildrenToCreate: Int,
    val children: List<OnboardingChild>,
    val child: OnboardingChild?,
    val saveBehavior: SaveBehavior,
    val picture: ImageAttachment,
    val gender: ChildGender,
    val name: String?,
    val birthDateTime: LocalDateTime?,
    val birthWeight: String?,
    val birthHeight: String?,
    val localId: Long?,
    val prefilled: Boolean,
    val pregnancyLocalID: String?,
    val pregnancyServerID: Long?,
)
