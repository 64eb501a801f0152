/*
 * The three child gender choices offered during onboarding, including an unspecified one.
 */
package com.norleria.imamma.onboarding.models

enum class ChildGender {
   Male, Female, Unspecified
}
