/*
 * Six registration page constants whose ordinals run from 0 to 5 in declared order.
 */
package com.norleria.models.enums

enum class RegistrationPage {
    RegistrationPage1,
    RegistrationPage2,
    RegistrationPage3,
    RegistrationPage4,
    RegistrationPage5,
    RegistrationPage6;
}
