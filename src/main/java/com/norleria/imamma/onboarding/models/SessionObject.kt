/*
 * Onboarding answers gathered across screens: user gender and flow type can be changed in place,
 * while the children and status fields change only by copying the object.
 */
package com.norleria.imamma.onboarding.models

import com.norleria.imamma.tools.models.business.enums.GenderType

data class SessionObject(
      var userGender: GenderType = GenderType.Female,
      val children: List<OnboardingChild> = emptyList(),
      val userStatusParam: UserStatusParams? = null,
      var onboardingType: OnboardingType = OnboardingType.Complete
)
