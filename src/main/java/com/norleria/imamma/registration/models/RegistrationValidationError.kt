/*
 * Lists every reason registration input can be rejected, grouped by field: username, email,
 * password and its confirmation, name, surname, birth date, gender, phone, city, state and OTP.
 */
package com.norleria.imamma.registration.models

enum class RegistrationValidationError {
    UsernameEmpty,
    UsernameTooShort,
    UsernameTooLong,
    UsernameInvalidCharacters,

    EmailEmpty,
    EmailInvalidFormat,
    EmailAlreadyRegistered,

    PasswordEmpty,
    PasswordTooShort,
    PasswordMissingOneLowercaseLetter,
    PasswordMissingOneUppercaseLetter,
    PasswordMissingOneNumber,
    PasswordInvalidCharacters,

    ConfirmPasswordEmpty,
    ConfirmPasswordTooShort,
    ConfirmPasswordMissingOneLowercaseLetter,
    ConfirmPasswordMissingOneUppercaseLetter,
    ConfirmPasswordMissingOneNumber,
    ConfirmPasswordInvalidCharacters,
    PasswordsDoNotMatch,

    NameEmpty,
    NameInvalidCharacters,

    SurnameEmpty,
    SurnameInvalidCharacters,

    BirthDateEmpty,
    BirthDateInTheFuture,
    BirthdateDateUnder18,
    BirthDateTooOld,

    GenderEmpty,

    PhoneNumberEmpty,
    PhoneNumberInvalidCharacters,
    PhoneNumberAlreadyExistsOnServer,

    CityEmpty,
    CityInvalid,

    StateEmpty,
    StateInvalid,

    WrongOtp,

    /**
     * RegistrationObject.Builder.build() reports these five, in this order, for the first missing
     * piece; Unknown is its fallback branch.
     */
    PersonalInfoNotFound,
    AccessInfoNotFound,
    ContactInfoNotFound,
    PrivacyInfoNotFound,
    ConfirmSmsIdNotFound,
    Unknown

}
