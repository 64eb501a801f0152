/*
 * Registration gender values, which add `Other` to male and female.
 */
package com.norleria.imamma.registration.models

enum class Gender {
    Male,
    Female,
    Other
}
