/*
 * Which onboarding flow runs; a session starts with Complete by default.
 */
package com.norleria.imamma.onboarding.models

enum class OnboardingType {
  Complete, ConditionWalkthrough, InvalidUserWalkthrough
}
