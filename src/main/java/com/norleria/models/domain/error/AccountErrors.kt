/*
 * Server error codes: Account: login, registration, user update, number validation, passwords, push registration, notification settings.
 * The server's code table is not in the project: each operation has its own block of one hundred
 * codes (as the ads errors have 400..403), numbered in the order SetupErrorAdapterTask registers
 * the classes.
 */
package com.norleria.models.domain.error

import com.norleria.commons.models.ObError

/**
 * Login's block 1000..1003 has no server-error code, while registration, user update, number
 * validation and password update each open their block with one at xx00.
 */
class LoginMissingEmail : ObError("1000")
class LoginMalformedEmail : ObError("1001")
class LoginMissingPassword : ObError("1002")
class LoginInvalidEmailOrPassword : ObError("1003")

/**
 * Registration runs from 1100 to 1119, twenty codes in all; a reply code "1107" selects
 * RegistrationPasswordTooShort.
 */
class RegistrationServerError : ObError("1100")
class RegistrationMissingEmail : ObError("1101")
class RegistrationInvalidEmail : ObError("1102")
class RegistrationEmailAlreadyPresent : ObError("1103")
class RegistrationMissingName : ObError("1104")
class RegistrationMissingSurname : ObError("1105")
class RegistrationMissingPassword : ObError("1106")
class RegistrationPasswordTooShort : ObError("1107")
class RegistrationInvalidPassword : ObError("1108")
class RegistrationMissingUsername : ObError("1109")
class RegistrationUsernameTooShort : ObError("1110")
class RegistrationUsernameTooLong : ObError("1111")
class RegistrationInvalidUsername : ObError("1112")
class RegistrationMissingBirthdate : ObError("1113")
class RegistrationBirthdateNotInteger : ObError("1114")
class RegistrationPasswordsDoNotMatch : ObError("1115")
class RegistrationMissingConfirmPassword : ObError("1116")
class RegistrationPictureNotAFile : ObError("1117")
class RegistrationMissingLanguage : ObError("1118")
class RegistrationInvalidLanguage : ObError("1119")

/**
 * User-update codes run 1200..1217, eighteen in all, with the server error first as in
 * registration.
 */
class UpdateUserServerError : ObError("1200")
class UpdateUserCantUpdate : ObError("1201")
class UpdateUserSameEmail : ObError("1202")
class UpdateUserMalformedEmail : ObError("1203")
class UpdateUserEmailAlreadyPresent : ObError("1204")
class UpdateUserPictureNotAFile : ObError("1205")
class UpdateUserMarketingOwnerNotBoolean : ObError("1206")
class UpdateUserMarketingThirdNotBoolean : ObError("1207")
class UpdateUserFlowDurationNotInteger : ObError("1208")
class UpdateUserPeriodLengthNotInteger : ObError("1209")
class UpdateUserUsernameTooShort : ObError("1210")
class UpdateUserUsernameTooLong : ObError("1211")
class UpdateUserInvalidUsername : ObError("1212")
class UpdateUserSamePhone : ObError("1213")
class UpdateUserUsernameAlreadyExists : ObError("1214")
class UpdateUserInvalidSmsId : ObError("1215")
class UpdateUserMccNotBoolean : ObError("1216")
class UpdateUserMccSuccessNotBoolean : ObError("1217")

/**
 * Number validation takes 1300..1304, again starting with its server error.
 */
class ValidateNumberServerError : ObError("1300")
class ValidateNumberInvalidNumber : ObError("1301")
class ValidateNumberInvalidSecurityToken : ObError("1302")
class ValidateNumberMalformedSecurityToken : ObError("1303")
class ValidateNumberNumberAlreadyPresent : ObError("1304")

/**
 * Forgot-password holds only 1400..1402 and, like login, no server-error code.
 */
class ForgotPasswordMissingEmail : ObError("1400")
class ForgotPasswordMalformedEmail : ObError("1401")
class ForgotPasswordEmailNotFound : ObError("1402")

/**
 * 1500..1507; the mismatch of new and confirmation password is 1507 here, a different code from
 * the registration mismatch 1115.
 */
class UpdatePasswordServerError : ObError("1500")
class UpdatePasswordOldPasswordMissing : ObError("1501")
class UpdatePasswordNewPasswordMissing : ObError("1502")
class UpdatePasswordConfirmPasswordMissing : ObError("1503")
class UpdatePasswordNewPasswordTooShort : ObError("1504")
class UpdatePasswordInvalidNewPassword : ObError("1505")
class UpdatePasswordInvalidOldPassword : ObError("1506")
class UpdatePasswordPasswordMismatch : ObError("1507")

/**
 * Push-token registration, 1600..1604; the OS and the app name are checked alongside the token.
 */
class PushNotificationsMissingToken : ObError("1600")
class PushNotificationsMissingOs : ObError("1601")
class PushNotificationsInvalidOs : ObError("1602")
class PushNotificationsMissingAppName : ObError("1603")
class PushNotificationsTokenAlreadyRegistered : ObError("1604")

/**
 * Notification settings take the 2700 block, between the community blocks that end at 2601 and the
 * pregnancy blocks that start at 2800.
 */
class UserNotificationsMissing : ObError("2700")
class UserNotificationsNotAnArray : ObError("2701")

/**
 * 6300..6303 is the highest block; across the four error files each hundred from 1000 to 6300
 * belongs to exactly one operation, so no code repeats.
 */
class EmailRequired : ObError("6300")
class EmailInvalid : ObError("6301")
class EmailAlreadyTaken : ObError("6302")
class UsernameAlreadyTaken : ObError("6303")

// Errors the client states itself or reads from the account checks (code "0" and "-4" as
// KtorResponseValidator reads them; NotRegistered and NotAuthenticated next to commons' -100..-104).
class InvalidToken : ObError("0")
class UserIsBanned : ObError("-4")
/**
 * Code "-5", one below the banned user's "-4".
 */
class UserNotVerified : ObError("-5")
/**
 * Declared as an object, so every use shares one instance, unlike the classes above, which are
 * constructed anew each time.
 */
object NotRegistered : ObError("-101")
object NotAuthenticated : ObError("-102")
