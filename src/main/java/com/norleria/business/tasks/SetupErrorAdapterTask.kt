/*
 * Hands a fixed list of error classes to the shared ErrorAdapter, one class reference per call, as
 * a single step that is run through the Task interface. The adapter is resolved from Koin once, at
 * the start of execute, and every registration in the run goes to that one object. The calls are
 * grouped by operation, such as login, registration, pregnancy and share pages, and within a group
 * by field, but no call uses the result of another. Nothing is kept in the task itself. Running it
 * again repeats all 307 calls on whatever adapter Koin returns at that time.
 */
package com.norleria.business.tasks

import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.parsing.ErrorAdapter
import com.norleria.models.domain.error.AddAnswerContentTooLong
import com.norleria.models.domain.error.AddAnswerMissingContent
import com.norleria.models.domain.error.AddAnswerQuestionDoesNotExist
import com.norleria.models.domain.error.AddAnswerServerError
import com.norleria.models.domain.error.AddBloodLossBloodTypeNotAString
import com.norleria.models.domain.error.AddBloodLossDateNotInteger
import com.norleria.models.domain.error.AddBloodLossInvalidBloodType
import com.norleria.models.domain.error.AddBloodLossInvalidMucus
import com.norleria.models.domain.error.AddBloodLossMissingBloodType
import com.norleria.models.domain.error.AddBloodLossMissingDate
import com.norleria.models.domain.error.AddBloodLossMissingMucus
import com.norleria.models.domain.error.AddBloodLossMucusNotAString
import com.norleria.models.domain.error.AddBloodLossServerError
import com.norleria.models.domain.error.AddBloodPressureDateNotInteger
import com.norleria.models.domain.error.AddBloodPressureMaxNotInteger
import com.norleria.models.domain.error.AddBloodPressureMaxTooLarge
import com.norleria.models.domain.error.AddBloodPressureMaxTooSmall
import com.norleria.models.domain.error.AddBloodPressureMinNotInteger
import com.norleria.models.domain.error.AddBloodPressureMinTooLarge
import com.norleria.models.domain.error.AddBloodPressureMinTooSmall
import com.norleria.models.domain.error.AddBloodPressureMissingDate
import com.norleria.models.domain.error.AddBloodPressureMissingMax
import com.norleria.models.domain.error.AddBloodPressureMissingMin
import com.norleria.models.domain.error.AddBloodPressureServerError
import com.norleria.models.domain.error.AddContractionDateNotInteger
import com.norleria.models.domain.error.AddContractionDurationNotInteger
import com.norleria.models.domain.error.AddContractionDurationTooLarge
import com.norleria.models.domain.error.AddContractionDurationTooSmall
import com.norleria.models.domain.error.AddContractionIntensityNotInteger
import com.norleria.models.domain.error.AddContractionIntensityTooLarge
import com.norleria.models.domain.error.AddContractionIntensityTooSmall
import com.norleria.models.domain.error.AddContractionMissingDate
import com.norleria.models.domain.error.AddContractionMissingDuration
import com.norleria.models.domain.error.AddContractionMissingIntensity
import com.norleria.models.domain.error.AddContractionNotPregnant
import com.norleria.models.domain.error.AddContractionPregnancyIdDoesNotExist
import com.norleria.models.domain.error.AddContractionPregnancyIdNotInteger
import com.norleria.models.domain.error.AddContractionServerError
import com.norleria.models.domain.error.AddContractionUnauthorized
import com.norleria.models.domain.error.AddEventDateNotInteger
import com.norleria.models.domain.error.AddEventDescriptionTooLong
import com.norleria.models.domain.error.AddEventMissingDate
import com.norleria.models.domain.error.AddEventMissingTitle
import com.norleria.models.domain.error.AddEventReminderNotInteger
import com.norleria.models.domain.error.AddEventReminderTooLarge
import com.norleria.models.domain.error.AddEventReminderTooSmall
import com.norleria.models.domain.error.AddEventServerError
import com.norleria.models.domain.error.AddEventTitleTooLong
import com.norleria.models.domain.error.AddHydrationDateNotInteger
import com.norleria.models.domain.error.AddHydrationMissingDate
import com.norleria.models.domain.error.AddHydrationMissingQuantity
import com.norleria.models.domain.error.AddHydrationQuantityNotInteger
import com.norleria.models.domain.error.AddHydrationQuantityTooLarge
import com.norleria.models.domain.error.AddHydrationQuantityTooSmall
import com.norleria.models.domain.error.AddHydrationServerError
import com.norleria.models.domain.error.AddKicksInvalidDates
import com.norleria.models.domain.error.AddKicksMissingDates
import com.norleria.models.domain.error.AddKicksNotPregnant
import com.norleria.models.domain.error.AddKicksPregnancyIdDoesNotExist
import com.norleria.models.domain.error.AddKicksPregnancyIdNotInteger
import com.norleria.models.domain.error.AddKicksServerError
import com.norleria.models.domain.error.AddKicksUnauthorized
import com.norleria.models.domain.error.AddMoodsDateNotInteger
import com.norleria.models.domain.error.AddMoodsMissingDate
import com.norleria.models.domain.error.AddMoodsMissingMoods
import com.norleria.models.domain.error.AddMoodsMoodsNotAnArray
import com.norleria.models.domain.error.AddMoodsServerError
import com.norleria.models.domain.error.AddNoteDayNotInteger
import com.norleria.models.domain.error.AddNoteMissingDay
import com.norleria.models.domain.error.AddNoteMissingNote
import com.norleria.models.domain.error.AddNoteNoteTooLong
import com.norleria.models.domain.error.AddNoteServerError
import com.norleria.models.domain.error.AddPeriodAlreadyExisting
import com.norleria.models.domain.error.AddPeriodDateNotInteger
import com.norleria.models.domain.error.AddPeriodFlowDurationNotInteger
import com.norleria.models.domain.error.AddPeriodFlowDurationTooLarge
import com.norleria.models.domain.error.AddPeriodFlowDurationTooSmall
import com.norleria.models.domain.error.AddPeriodFlowIntensityNotInteger
import com.norleria.models.domain.error.AddPeriodFlowIntensityTooLarge
import com.norleria.models.domain.error.AddPeriodFlowIntensityTooSmall
import com.norleria.models.domain.error.AddPeriodInvalidSymptoms
import com.norleria.models.domain.error.AddPeriodMissingDate
import com.norleria.models.domain.error.AddPeriodMissingFlowDuration
import com.norleria.models.domain.error.AddPeriodMissingFlowIntensity
import com.norleria.models.domain.error.AddPeriodMissingPeriodLength
import com.norleria.models.domain.error.AddPeriodPeriodLengthNotInteger
import com.norleria.models.domain.error.AddPeriodServerError
import com.norleria.models.domain.error.AddPregnancyAlreadyPregnant
import com.norleria.models.domain.error.AddPregnancyAssumedDeliveryDateNotInteger
import com.norleria.models.domain.error.AddPregnancyDateTypeNotAString
import com.norleria.models.domain.error.AddPregnancyEcographyRedatingNotInteger
import com.norleria.models.domain.error.AddPregnancyEndedDateNotInteger
import com.norleria.models.domain.error.AddPregnancyEndedNotABoolean
import com.norleria.models.domain.error.AddPregnancyEndedReasonNotAString
import com.norleria.models.domain.error.AddPregnancyFirstChildNameNotAString
import com.norleria.models.domain.error.AddPregnancyFixedDeliveryDateNotInteger
import com.norleria.models.domain.error.AddPregnancyGenreNotAString
import com.norleria.models.domain.error.AddPregnancyInvalidDateType
import com.norleria.models.domain.error.AddPregnancyInvalidEndedReason
import com.norleria.models.domain.error.AddPregnancyInvalidGenre
import com.norleria.models.domain.error.AddPregnancyInvalidType
import com.norleria.models.domain.error.AddPregnancyMissingDateType
import com.norleria.models.domain.error.AddPregnancyMissingStartDate
import com.norleria.models.domain.error.AddPregnancySecondChildNameNotAString
import com.norleria.models.domain.error.AddPregnancyServerError
import com.norleria.models.domain.error.AddPregnancyStartDateNotInteger
import com.norleria.models.domain.error.AddPregnancyTypeNotAString
import com.norleria.models.domain.error.AddQuestionContentTooLong
import com.norleria.models.domain.error.AddQuestionMissingContent
import com.norleria.models.domain.error.AddQuestionServerError
import com.norleria.models.domain.error.AddSexualRelationAnalNotBoolean
import com.norleria.models.domain.error.AddSexualRelationDateNotInteger
import com.norleria.models.domain.error.AddSexualRelationMissingDate
import com.norleria.models.domain.error.AddSexualRelationMissingProtected
import com.norleria.models.domain.error.AddSexualRelationOralNotBoolean
import com.norleria.models.domain.error.AddSexualRelationProtectedNotBoolean
import com.norleria.models.domain.error.AddSexualRelationServerError
import com.norleria.models.domain.error.AddSharePageThanksCommentTooLong
import com.norleria.models.domain.error.AddSharePageThanksCommentTooShort
import com.norleria.models.domain.error.AddSharePageThanksMissingComment
import com.norleria.models.domain.error.AddSharePageThanksPageNotFound
import com.norleria.models.domain.error.AddSharePageThanksPregnancyNotFound
import com.norleria.models.domain.error.AddSharePageThanksServerError
import com.norleria.models.domain.error.AddSharePageThanksUnauthorized
import com.norleria.models.domain.error.AddWeightDateNotInteger
import com.norleria.models.domain.error.AddWeightMissingDate
import com.norleria.models.domain.error.AddWeightMissingWeight
import com.norleria.models.domain.error.AddWeightServerError
import com.norleria.models.domain.error.AddWeightWeightTooLarge
import com.norleria.models.domain.error.AddWeightWeightTooSmall
import com.norleria.models.domain.error.CreateSharePageAllowThanksNotBoolean
import com.norleria.models.domain.error.CreateSharePageAlreadyExists
import com.norleria.models.domain.error.CreateSharePageInvalidBirthListUrl
import com.norleria.models.domain.error.CreateSharePageInvalidTheme
import com.norleria.models.domain.error.CreateSharePageMissingAllowThanks
import com.norleria.models.domain.error.CreateSharePageMissingTheme
import com.norleria.models.domain.error.CreateSharePagePregnancyNotFound
import com.norleria.models.domain.error.CreateSharePageServerError
import com.norleria.models.domain.error.CreateSharePageUnauthorized
import com.norleria.models.domain.error.CreateSuitcaseInvalidPreset
import com.norleria.models.domain.error.CreateSuitcaseMissingName
import com.norleria.models.domain.error.CreateSuitcaseNoPresetSelected
import com.norleria.models.domain.error.CreateSuitcaseServerError
import com.norleria.models.domain.error.DeleteBloodPressureInvalid
import com.norleria.models.domain.error.DeleteBloodPressureServerError
import com.norleria.models.domain.error.DeleteContractionInvalid
import com.norleria.models.domain.error.DeleteContractionServerError
import com.norleria.models.domain.error.DeleteEventServerError
import com.norleria.models.domain.error.DeleteEventUnauthorized
import com.norleria.models.domain.error.DeleteHydrationInvalid
import com.norleria.models.domain.error.DeleteHydrationServerError
import com.norleria.models.domain.error.DeleteKicksInvalidIds
import com.norleria.models.domain.error.DeleteKicksMissingIds
import com.norleria.models.domain.error.DeleteKicksServerError
import com.norleria.models.domain.error.DeleteNoteServerError
import com.norleria.models.domain.error.DeleteNoteUnauthorized
import com.norleria.models.domain.error.DeletePeriodInvalid
import com.norleria.models.domain.error.DeletePeriodServerError
import com.norleria.models.domain.error.DeletePregnancyNotFound
import com.norleria.models.domain.error.DeletePregnancyServerError
import com.norleria.models.domain.error.DeletePregnancyUnauthorized
import com.norleria.models.domain.error.DeleteSharePageThanksNotFound
import com.norleria.models.domain.error.DeleteSharePageThanksServerError
import com.norleria.models.domain.error.DeleteSharePageThanksUnauthorized
import com.norleria.models.domain.error.DeleteSuitcaseInvalidId
import com.norleria.models.domain.error.DeleteSuitcaseServerError
import com.norleria.models.domain.error.DeleteWeightInvalid
import com.norleria.models.domain.error.DeleteWeightServerError
import com.norleria.models.domain.error.DislikeAnswerAnswerDoesNotExist
import com.norleria.models.domain.error.DislikeAnswerCannotDislikeOwnAnswer
import com.norleria.models.domain.error.DislikeAnswerQuestionAndAnswerMismatch
import com.norleria.models.domain.error.DislikeAnswerServerError
import com.norleria.models.domain.error.EditEventDateNotInteger
import com.norleria.models.domain.error.EditEventDescriptionTooLong
import com.norleria.models.domain.error.EditEventReminderNotInteger
import com.norleria.models.domain.error.EditEventReminderTooLarge
import com.norleria.models.domain.error.EditEventReminderTooSmall
import com.norleria.models.domain.error.EditEventServerError
import com.norleria.models.domain.error.EditEventTitleTooLong
import com.norleria.models.domain.error.EditEventUnauthorized
import com.norleria.models.domain.error.EditPregnancyAssumedDeliveryDateNotInteger
import com.norleria.models.domain.error.EditPregnancyDateTypeNotAString
import com.norleria.models.domain.error.EditPregnancyEcographyRedatingNotInteger
import com.norleria.models.domain.error.EditPregnancyEndedDateNotInteger
import com.norleria.models.domain.error.EditPregnancyEndedNotABoolean
import com.norleria.models.domain.error.EditPregnancyEndedReasonNotAString
import com.norleria.models.domain.error.EditPregnancyFirstChildNameNotAString
import com.norleria.models.domain.error.EditPregnancyFixedDeliveryDateNotInteger
import com.norleria.models.domain.error.EditPregnancyGenreNotAString
import com.norleria.models.domain.error.EditPregnancyInvalidDateType
import com.norleria.models.domain.error.EditPregnancyInvalidEndedReason
import com.norleria.models.domain.error.EditPregnancyInvalidGenre
import com.norleria.models.domain.error.EditPregnancyInvalidType
import com.norleria.models.domain.error.EditPregnancyNotPregnant
import com.norleria.models.domain.error.EditPregnancySecondChildNameNotAString
import com.norleria.models.domain.error.EditPregnancyServerError
import com.norleria.models.domain.error.EditPregnancyStartDateNotInteger
import com.norleria.models.domain.error.EditPregnancyTypeNotAString
import com.norleria.models.domain.error.EmailAlreadyTaken
import com.norleria.models.domain.error.EmailInvalid
import com.norleria.models.domain.error.EmailRequired
import com.norleria.models.domain.error.ForgotPasswordEmailNotFound
import com.norleria.models.domain.error.ForgotPasswordMalformedEmail
import com.norleria.models.domain.error.ForgotPasswordMissingEmail
import com.norleria.models.domain.error.GetAnswersInvalidOrder
import com.norleria.models.domain.error.GetAnswersQuestionDoesNotExist
import com.norleria.models.domain.error.GetContractionsHistoryNotPregnant
import com.norleria.models.domain.error.GetCourseVideoUrlsNotFound
import com.norleria.models.domain.error.GetCourseVideoUrlsUnauthorized
import com.norleria.models.domain.error.GetDashboardInvalidStatus
import com.norleria.models.domain.error.GetDashboardMissingStatus
import com.norleria.models.domain.error.GetDashboardMonthOutOfBound
import com.norleria.models.domain.error.GetDashboardWeekOutOfBound
import com.norleria.models.domain.error.GetKicksNotPregnant
import com.norleria.models.domain.error.GetPregnancyNotPregnant
import com.norleria.models.domain.error.GetQuestionsInvalidOrder
import com.norleria.models.domain.error.GetSharePageNotFound
import com.norleria.models.domain.error.GetSharePagePregnancyNotFound
import com.norleria.models.domain.error.GetSharePageUnauthorized
import com.norleria.models.domain.error.GetTicketDoesNotExist
import com.norleria.models.domain.error.GetTicketUnauthorized
import com.norleria.models.domain.error.LikeAnswerAnswerDoesNotExist
import com.norleria.models.domain.error.LikeAnswerCannotLikeOwnAnswer
import com.norleria.models.domain.error.LikeAnswerQuestionAndAnswerMismatch
import com.norleria.models.domain.error.LikeAnswerServerError
import com.norleria.models.domain.error.LoginInvalidEmailOrPassword
import com.norleria.models.domain.error.LoginMalformedEmail
import com.norleria.models.domain.error.LoginMissingEmail
import com.norleria.models.domain.error.LoginMissingPassword
import com.norleria.models.domain.error.PushNotificationsInvalidOs
import com.norleria.models.domain.error.PushNotificationsMissingAppName
import com.norleria.models.domain.error.PushNotificationsMissingOs
import com.norleria.models.domain.error.PushNotificationsMissingToken
import com.norleria.models.domain.error.PushNotificationsTokenAlreadyRegistered
import com.norleria.models.domain.error.RegistrationBirthdateNotInteger
import com.norleria.models.domain.error.RegistrationEmailAlreadyPresent
import com.norleria.models.domain.error.RegistrationInvalidEmail
import com.norleria.models.domain.error.RegistrationInvalidLanguage
import com.norleria.models.domain.error.RegistrationInvalidPassword
import com.norleria.models.domain.error.RegistrationInvalidUsername
import com.norleria.models.domain.error.RegistrationMissingBirthdate
import com.norleria.models.domain.error.RegistrationMissingConfirmPassword
import com.norleria.models.domain.error.RegistrationMissingEmail
import com.norleria.models.domain.error.RegistrationMissingLanguage
import com.norleria.models.domain.error.RegistrationMissingName
import com.norleria.models.domain.error.RegistrationMissingPassword
import com.norleria.models.domain.error.RegistrationMissingSurname
import com.norleria.models.domain.error.RegistrationMissingUsername
import com.norleria.models.domain.error.RegistrationPasswordTooShort
import com.norleria.models.domain.error.RegistrationPasswordsDoNotMatch
import com.norleria.models.domain.error.RegistrationPictureNotAFile
import com.norleria.models.domain.error.RegistrationServerError
import com.norleria.models.domain.error.RegistrationUsernameTooLong
import com.norleria.models.domain.error.RegistrationUsernameTooShort
import com.norleria.models.domain.error.SubmitTicketAttachmentNotAFile
import com.norleria.models.domain.error.SubmitTicketAttachmentTooLarge
import com.norleria.models.domain.error.SubmitTicketMessageAttachmentNotAFile
import com.norleria.models.domain.error.SubmitTicketMessageAttachmentTooLarge
import com.norleria.models.domain.error.SubmitTicketMessageEmptyMessage
import com.norleria.models.domain.error.SubmitTicketMessageTicketClosed
import com.norleria.models.domain.error.SubmitTicketMessageTicketDoesNotExist
import com.norleria.models.domain.error.SubmitTicketMessageUnauthorized
import com.norleria.models.domain.error.SubmitTicketMissingRequest
import com.norleria.models.domain.error.UpdatePasswordConfirmPasswordMissing
import com.norleria.models.domain.error.UpdatePasswordInvalidNewPassword
import com.norleria.models.domain.error.UpdatePasswordInvalidOldPassword
import com.norleria.models.domain.error.UpdatePasswordNewPasswordMissing
import com.norleria.models.domain.error.UpdatePasswordNewPasswordTooShort
import com.norleria.models.domain.error.UpdatePasswordOldPasswordMissing
import com.norleria.models.domain.error.UpdatePasswordPasswordMismatch
import com.norleria.models.domain.error.UpdatePasswordServerError
import com.norleria.models.domain.error.UpdateSharePageActiveNotBoolean
import com.norleria.models.domain.error.UpdateSharePageAllowThanksNotBoolean
import com.norleria.models.domain.error.UpdateSharePageInvalidBirthListUrl
import com.norleria.models.domain.error.UpdateSharePageInvalidTheme
import com.norleria.models.domain.error.UpdateSharePageNotFound
import com.norleria.models.domain.error.UpdateSharePagePregnancyNotFound
import com.norleria.models.domain.error.UpdateSharePageServerError
import com.norleria.models.domain.error.UpdateSharePageUnauthorized
import com.norleria.models.domain.error.UpdateSuitcaseInvalidId
import com.norleria.models.domain.error.UpdateSuitcaseServerError
import com.norleria.models.domain.error.UpdateUserCantUpdate
import com.norleria.models.domain.error.UpdateUserEmailAlreadyPresent
import com.norleria.models.domain.error.UpdateUserFlowDurationNotInteger
import com.norleria.models.domain.error.UpdateUserInvalidSmsId
import com.norleria.models.domain.error.UpdateUserInvalidUsername
import com.norleria.models.domain.error.UpdateUserMalformedEmail
import com.norleria.models.domain.error.UpdateUserMarketingOwnerNotBoolean
import com.norleria.models.domain.error.UpdateUserMarketingThirdNotBoolean
import com.norleria.models.domain.error.UpdateUserMccNotBoolean
import com.norleria.models.domain.error.UpdateUserMccSuccessNotBoolean
import com.norleria.models.domain.error.UpdateUserPeriodLengthNotInteger
import com.norleria.models.domain.error.UpdateUserPictureNotAFile
import com.norleria.models.domain.error.UpdateUserSameEmail
import com.norleria.models.domain.error.UpdateUserSamePhone
import com.norleria.models.domain.error.UpdateUserServerError
import com.norleria.models.domain.error.UpdateUserUsernameAlreadyExists
import com.norleria.models.domain.error.UpdateUserUsernameTooLong
import com.norleria.models.domain.error.UpdateUserUsernameTooShort
import com.norleria.models.domain.error.UserNotificationsMissing
import com.norleria.models.domain.error.UserNotificationsNotAnArray
import com.norleria.models.domain.error.UsernameAlreadyTaken
import com.norleria.models.domain.error.ValidateNumberInvalidNumber
import com.norleria.models.domain.error.ValidateNumberInvalidSecurityToken
import com.norleria.models.domain.error.ValidateNumberMalformedSecurityToken
import com.norleria.models.domain.error.ValidateNumberNumberAlreadyPresent
import com.norleria.models.domain.error.ValidateNumberServerError

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Has no constructor parameters and no fields, so each instance behaves the same. Implementing
 * KoinComponent is what makes the parameterless get<ErrorAdapter>() call inside execute compile
 * and resolve against the global Koin context. That context must therefore be started, with a
 * module that provides ErrorAdapter, before this task runs.
 */
class SetupErrorAdapterTask : Task(), KoinComponent {

    /**
     * Ignores its tasks argument and runs straight through: it resolves the adapter, makes every
     * addSubclass call in source order, and then returns. It catches nothing, so an exception from
     * Koin or from any addSubclass call ends the run at that point. Every class listed after the
     * failing call is then left off the adapter, and the caller sees the exception instead of a
     * Boolean. Each error class listed here needs both an import above and a call below; an import
     * alone passes nothing to the adapter.
     */
    override suspend fun execute(tasks: Tasks): Boolean {
        // Koin's get throws if no definition for ErrorAdapter is loaded, which stops the method
        // before any class is added. The registrations below go only to the instance returned
        // here. Other code that resolves ErrorAdapter sees them only if Koin hands it this same
        // instance, which depends on how the module defines the adapter.
        val adapter = get<ErrorAdapter>()

        // The four login classes cover a missing email, a malformed email, a missing password and
        // a wrong email or password pair. Unlike most groups below, this one has no server-error
        // class.
        adapter.addSubclass(LoginMissingEmail::class)
        adapter.addSubclass(LoginMalformedEmail::class)
        adapter.addSubclass(LoginMissingPassword::class)
        adapter.addSubclass(LoginInvalidEmailOrPassword::class)
        // The registration group is the largest account group, with 20 classes. It starts with its
        // server-error class, then runs field by field: email (3), name and surname (1 each),
        // password (3), username (4), birthdate (2), password confirmation (2), picture (1) and
        // language (2). That gives 1 + 3 + 2 + 3 + 4 + 2 + 2 + 1 + 2 = 20.
        adapter.addSubclass(RegistrationServerError::class)
        adapter.addSubclass(RegistrationMissingEmail::class)
        adapter.addSubclass(RegistrationInvalidEmail::class)
        adapter.addSubclass(RegistrationEmailAlreadyPresent::class)
        adapter.addSubclass(RegistrationMissingName::class)
        adapter.addSubclass(RegistrationMissingSurname::class)
        adapter.addSubclass(RegistrationMissingPassword::class)
        adapter.addSubclass(RegistrationPasswordTooShort::class)
        adapter.addSubclass(RegistrationInvalidPassword::class)
        adapter.addSubclass(RegistrationMissingUsername::class)
        adapter.addSubclass(RegistrationUsernameTooShort::class)
        adapter.addSubclass(RegistrationUsernameTooLong::class)
        adapter.addSubclass(RegistrationInvalidUsername::class)
        adapter.addSubclass(RegistrationMissingBirthdate::class)
        adapter.addSubclass(RegistrationBirthdateNotInteger::class)
        adapter.addSubclass(RegistrationPasswordsDoNotMatch::class)
        adapter.addSubclass(RegistrationMissingConfirmPassword::class)
        adapter.addSubclass(RegistrationPictureNotAFile::class)
        adapter.addSubclass(RegistrationMissingLanguage::class)
        adapter.addSubclass(RegistrationInvalidLanguage::class)
        // The 18 user-update classes differ from registration. They have no "missing" classes,
        // because every field here is optional. Instead they add same-as-before cases for email
        // and phone, type checks on two marketing flags and two Mcc flags, and integer checks on
        // flow duration and period length. The username rules again come as too short, too long
        // and invalid, plus an already-exists case.
        adapter.addSubclass(UpdateUserServerError::class)
        adapter.addSubclass(UpdateUserCantUpdate::class)
        adapter.addSubclass(UpdateUserSameEmail::class)
        adapter.addSubclass(UpdateUserMalformedEmail::class)
        adapter.addSubclass(UpdateUserEmailAlreadyPresent::class)
        adapter.addSubclass(UpdateUserPictureNotAFile::class)
        adapter.addSubclass(UpdateUserMarketingOwnerNotBoolean::class)
        adapter.addSubclass(UpdateUserMarketingThirdNotBoolean::class)
        adapter.addSubclass(UpdateUserFlowDurationNotInteger::class)
        adapter.addSubclass(UpdateUserPeriodLengthNotInteger::class)
        adapter.addSubclass(UpdateUserUsernameTooShort::class)
        adapter.addSubclass(UpdateUserUsernameTooLong::class)
        adapter.addSubclass(UpdateUserInvalidUsername::class)
        adapter.addSubclass(UpdateUserSamePhone::class)
        adapter.addSubclass(UpdateUserUsernameAlreadyExists::class)
        adapter.addSubclass(UpdateUserInvalidSmsId::class)
        adapter.addSubclass(UpdateUserMccNotBoolean::class)
        adapter.addSubclass(UpdateUserMccSuccessNotBoolean::class)
        // Number validation has five classes: a server error, an invalid number, a number already
        // present, and two token cases. The two token cases, malformed and invalid, are passed as
        // separate classes, so they stay distinct from each other.
        adapter.addSubclass(ValidateNumberServerError::class)
        adapter.addSubclass(ValidateNumberInvalidNumber::class)
        adapter.addSubclass(ValidateNumberInvalidSecurityToken::class)
        adapter.addSubclass(ValidateNumberMalformedSecurityToken::class)
        adapter.addSubclass(ValidateNumberNumberAlreadyPresent::class)
        // Forgot-password has three classes: a missing email, a malformed email and an email that
        // was not found. There is no server-error class in this group.
        adapter.addSubclass(ForgotPasswordMissingEmail::class)
        adapter.addSubclass(ForgotPasswordMalformedEmail::class)
        adapter.addSubclass(ForgotPasswordEmailNotFound::class)
        // The password-update group has eight classes. There is one "missing" class for each of
        // the old, new and confirm fields, plus a too-short and an invalid class for the new
        // password. It also has an invalid class for the old password, a mismatch class and a
        // server error.
        adapter.addSubclass(UpdatePasswordServerError::class)
        adapter.addSubclass(UpdatePasswordOldPasswordMissing::class)
        adapter.addSubclass(UpdatePasswordNewPasswordMissing::class)
        adapter.addSubclass(UpdatePasswordConfirmPasswordMissing::class)
        adapter.addSubclass(UpdatePasswordNewPasswordTooShort::class)
        adapter.addSubclass(UpdatePasswordInvalidNewPassword::class)
        adapter.addSubclass(UpdatePasswordInvalidOldPassword::class)
        adapter.addSubclass(UpdatePasswordPasswordMismatch::class)
        // Push-notification registration has five classes: missing token, missing Os, invalid Os,
        // missing app name, and a token already registered.
        adapter.addSubclass(PushNotificationsMissingToken::class)
        adapter.addSubclass(PushNotificationsMissingOs::class)
        adapter.addSubclass(PushNotificationsInvalidOs::class)
        adapter.addSubclass(PushNotificationsMissingAppName::class)
        adapter.addSubclass(PushNotificationsTokenAlreadyRegistered::class)
        // The question and answer classes run from here to the dislike group. Adding a question
        // has 3 classes and adding an answer has 4, with the extra one for a question that does
        // not exist. Listing questions has 1 and listing answers has 2. The like and dislike
        // groups have 4 each.
        adapter.addSubclass(AddQuestionMissingContent::class)
        adapter.addSubclass(AddQuestionContentTooLong::class)
        adapter.addSubclass(AddQuestionServerError::class)
        adapter.addSubclass(AddAnswerQuestionDoesNotExist::class)
        adapter.addSubclass(AddAnswerMissingContent::class)
        adapter.addSubclass(AddAnswerContentTooLong::class)
        adapter.addSubclass(AddAnswerServerError::class)
        adapter.addSubclass(GetQuestionsInvalidOrder::class)
        adapter.addSubclass(GetAnswersQuestionDoesNotExist::class)
        adapter.addSubclass(GetAnswersInvalidOrder::class)
        // The like and dislike groups mirror each other one for one. Each has an answer that does
        // not exist, a question and answer mismatch, an attempt on one's own answer, and a server
        // error. A new case added to one would need its own class and call in the other to stay
        // symmetrical.
        adapter.addSubclass(LikeAnswerAnswerDoesNotExist::class)
        adapter.addSubclass(LikeAnswerQuestionAndAnswerMismatch::class)
        adapter.addSubclass(LikeAnswerCannotLikeOwnAnswer::class)
        adapter.addSubclass(LikeAnswerServerError::class)
        adapter.addSubclass(DislikeAnswerAnswerDoesNotExist::class)
        adapter.addSubclass(DislikeAnswerQuestionAndAnswerMismatch::class)
        adapter.addSubclass(DislikeAnswerCannotDislikeOwnAnswer::class)
        adapter.addSubclass(DislikeAnswerServerError::class)
        // The dashboard has four classes. Status can be missing or invalid, and the two
        // out-of-bound classes are kept separate for week and for month.
        adapter.addSubclass(GetDashboardMissingStatus::class)
        adapter.addSubclass(GetDashboardInvalidStatus::class)
        adapter.addSubclass(GetDashboardWeekOutOfBound::class)
        adapter.addSubclass(GetDashboardMonthOutOfBound::class)
        // Support tickets use three groups. Submitting a ticket has 3 classes. Submitting a
        // message on a ticket has 6, adding cases for a nonexistent ticket, a closed ticket, an
        // unauthorized access and an empty message. Reading a ticket has 2. The attachment cases,
        // not a file and too large, exist separately for tickets and for messages, so they count
        // as four classes.
        adapter.addSubclass(SubmitTicketMissingRequest::class)
        adapter.addSubclass(SubmitTicketAttachmentNotAFile::class)
        adapter.addSubclass(SubmitTicketAttachmentTooLarge::class)
        adapter.addSubclass(SubmitTicketMessageTicketDoesNotExist::class)
        adapter.addSubclass(SubmitTicketMessageEmptyMessage::class)
        adapter.addSubclass(SubmitTicketMessageTicketClosed::class)
        adapter.addSubclass(SubmitTicketMessageUnauthorized::class)
        adapter.addSubclass(SubmitTicketMessageAttachmentNotAFile::class)
        adapter.addSubclass(SubmitTicketMessageAttachmentTooLarge::class)
        adapter.addSubclass(GetTicketDoesNotExist::class)
        adapter.addSubclass(GetTicketUnauthorized::class)
        // Notification settings have two classes: the value is missing, or it is not an array.
        adapter.addSubclass(UserNotificationsMissing::class)
        adapter.addSubclass(UserNotificationsNotAnArray::class)
        // Adding a pregnancy has 20 classes. There are two "missing" classes, for start date and
        // date type, and one already-pregnant class. The rest are type checks, or invalid-value
        // checks for date type, type, genre and ended reason. The child-name fields have only a
        // not-a-string check each.
        adapter.addSubclass(AddPregnancyServerError::class)
        adapter.addSubclass(AddPregnancyMissingStartDate::class)
        adapter.addSubclass(AddPregnancyStartDateNotInteger::class)
        adapter.addSubclass(AddPregnancyMissingDateType::class)
        adapter.addSubclass(AddPregnancyDateTypeNotAString::class)
        adapter.addSubclass(AddPregnancyInvalidDateType::class)
        adapter.addSubclass(AddPregnancyEcographyRedatingNotInteger::class)
        adapter.addSubclass(AddPregnancyAssumedDeliveryDateNotInteger::class)
        adapter.addSubclass(AddPregnancyFixedDeliveryDateNotInteger::class)
        adapter.addSubclass(AddPregnancyTypeNotAString::class)
        adapter.addSubclass(AddPregnancyInvalidType::class)
        adapter.addSubclass(AddPregnancyGenreNotAString::class)
        adapter.addSubclass(AddPregnancyInvalidGenre::class)
        adapter.addSubclass(AddPregnancyFirstChildNameNotAString::class)
        adapter.addSubclass(AddPregnancySecondChildNameNotAString::class)
        adapter.addSubclass(AddPregnancyEndedNotABoolean::class)
        adapter.addSubclass(AddPregnancyEndedDateNotInteger::class)
        adapter.addSubclass(AddPregnancyEndedReasonNotAString::class)
        adapter.addSubclass(AddPregnancyInvalidEndedReason::class)
        adapter.addSubclass(AddPregnancyAlreadyPregnant::class)
        // Editing a pregnancy has 18 classes. Compared with adding, it drops the two "missing"
        // classes and the already-pregnant class, and adds a not-pregnant class: 20 - 2 - 1 + 1 =
        // 18. Its type and invalid-value checks match the add group field for field.
        adapter.addSubclass(EditPregnancyServerError::class)
        adapter.addSubclass(EditPregnancyNotPregnant::class)
        adapter.addSubclass(EditPregnancyStartDateNotInteger::class)
        adapter.addSubclass(EditPregnancyDateTypeNotAString::class)
        adapter.addSubclass(EditPregnancyInvalidDateType::class)
        adapter.addSubclass(EditPregnancyEcographyRedatingNotInteger::class)
        adapter.addSubclass(EditPregnancyAssumedDeliveryDateNotInteger::class)
        adapter.addSubclass(EditPregnancyFixedDeliveryDateNotInteger::class)
        adapter.addSubclass(EditPregnancyTypeNotAString::class)
        adapter.addSubclass(EditPregnancyInvalidType::class)
        adapter.addSubclass(EditPregnancyGenreNotAString::class)
        adapter.addSubclass(EditPregnancyInvalidGenre::class)
        adapter.addSubclass(EditPregnancyFirstChildNameNotAString::class)
        adapter.addSubclass(EditPregnancySecondChildNameNotAString::class)
        adapter.addSubclass(EditPregnancyEndedNotABoolean::class)
        adapter.addSubclass(EditPregnancyEndedDateNotInteger::class)
        adapter.addSubclass(EditPregnancyEndedReasonNotAString::class)
        adapter.addSubclass(EditPregnancyInvalidEndedReason::class)
        // Deleting a pregnancy has three classes: not found, unauthorized and server error.
        // Reading one has a single not-pregnant class.
        adapter.addSubclass(DeletePregnancyNotFound::class)
        adapter.addSubclass(DeletePregnancyUnauthorized::class)
        adapter.addSubclass(DeletePregnancyServerError::class)
        adapter.addSubclass(GetPregnancyNotPregnant::class)
        // Adding a blood pressure entry has 11 classes. Min and max are each bounded, so each gets
        // missing, not-integer, too-small and too-large classes, which makes 8. The date adds
        // missing and not-integer, which makes 10, and the server error makes 11. Deleting an
        // entry has two classes: server error and invalid.
        adapter.addSubclass(AddBloodPressureServerError::class)
        adapter.addSubclass(AddBloodPressureMissingMin::class)
        adapter.addSubclass(AddBloodPressureMinNotInteger::class)
        adapter.addSubclass(AddBloodPressureMinTooSmall::class)
        adapter.addSubclass(AddBloodPressureMinTooLarge::class)
        adapter.addSubclass(AddBloodPressureMissingMax::class)
        adapter.addSubclass(AddBloodPressureMaxNotInteger::class)
        adapter.addSubclass(AddBloodPressureMaxTooSmall::class)
        adapter.addSubclass(AddBloodPressureMaxTooLarge::class)
        adapter.addSubclass(AddBloodPressureMissingDate::class)
        adapter.addSubclass(AddBloodPressureDateNotInteger::class)
        adapter.addSubclass(DeleteBloodPressureServerError::class)
        adapter.addSubclass(DeleteBloodPressureInvalid::class)
        // The kicks classes use a plural "dates" field: missing and invalid cover it, rather than
        // a not-integer class. The add group also has four pregnancy checks: the id is not an
        // integer, the id does not exist, the access is unauthorized, or the user is not pregnant.
        // Reading has one class, and deleting has three, covering missing and invalid ids.
        adapter.addSubclass(AddKicksServerError::class)
        adapter.addSubclass(AddKicksMissingDates::class)
        adapter.addSubclass(AddKicksInvalidDates::class)
        adapter.addSubclass(AddKicksPregnancyIdNotInteger::class)
        adapter.addSubclass(AddKicksPregnancyIdDoesNotExist::class)
        adapter.addSubclass(AddKicksUnauthorized::class)
        adapter.addSubclass(AddKicksNotPregnant::class)
        adapter.addSubclass(GetKicksNotPregnant::class)
        adapter.addSubclass(DeleteKicksServerError::class)
        adapter.addSubclass(DeleteKicksMissingIds::class)
        adapter.addSubclass(DeleteKicksInvalidIds::class)
        // Adding a contraction has 15 classes. Duration and intensity are each bounded, with four
        // classes apiece, and the date adds two, for 10. The same four pregnancy checks as the
        // kicks group add 4 more, and the server error makes 15. Deleting has two classes, and
        // reading the history has one not-pregnant class.
        adapter.addSubclass(AddContractionServerError::class)
        adapter.addSubclass(AddContractionMissingDuration::class)
        adapter.addSubclass(AddContractionDurationNotInteger::class)
        adapter.addSubclass(AddContractionDurationTooSmall::class)
        adapter.addSubclass(AddContractionDurationTooLarge::class)
        adapter.addSubclass(AddContractionMissingIntensity::class)
        adapter.addSubclass(AddContractionIntensityNotInteger::class)
        adapter.addSubclass(AddContractionIntensityTooSmall::class)
        adapter.addSubclass(AddContractionIntensityTooLarge::class)
        adapter.addSubclass(AddContractionMissingDate::class)
        adapter.addSubclass(AddContractionDateNotInteger::class)
        adapter.addSubclass(AddContractionNotPregnant::class)
        adapter.addSubclass(AddContractionPregnancyIdNotInteger::class)
        adapter.addSubclass(AddContractionPregnancyIdDoesNotExist::class)
        adapter.addSubclass(AddContractionUnauthorized::class)
        adapter.addSubclass(DeleteContractionServerError::class)
        adapter.addSubclass(DeleteContractionInvalid::class)
        adapter.addSubclass(GetContractionsHistoryNotPregnant::class)
        // Adding hydration has 7 classes. Quantity is bounded, with four classes, the date adds
        // two and the server error adds one: 4 + 2 + 1 = 7. Deleting has a server error and an
        // invalid class.
        adapter.addSubclass(AddHydrationServerError::class)
        adapter.addSubclass(AddHydrationMissingQuantity::class)
        adapter.addSubclass(AddHydrationQuantityNotInteger::class)
        adapter.addSubclass(AddHydrationQuantityTooSmall::class)
        adapter.addSubclass(AddHydrationQuantityTooLarge::class)
        adapter.addSubclass(AddHydrationMissingDate::class)
        adapter.addSubclass(AddHydrationDateNotInteger::class)
        adapter.addSubclass(DeleteHydrationServerError::class)
        adapter.addSubclass(DeleteHydrationInvalid::class)
        // Adding a weight has 6 classes. Weight has missing, too-small and too-large classes but
        // no not-integer class, unlike the other bounded measurements. The date adds missing and
        // not-integer, and there is a server error. Deleting has two classes.
        adapter.addSubclass(AddWeightServerError::class)
        adapter.addSubclass(AddWeightMissingWeight::class)
        adapter.addSubclass(AddWeightWeightTooSmall::class)
        adapter.addSubclass(AddWeightWeightTooLarge::class)
        adapter.addSubclass(AddWeightMissingDate::class)
        adapter.addSubclass(AddWeightDateNotInteger::class)
        adapter.addSubclass(DeleteWeightServerError::class)
        adapter.addSubclass(DeleteWeightInvalid::class)
        // Adding a period has 15 classes. The date has 2, flow duration and flow intensity have 4
        // each as bounded fields, and period length has 2 with no bounds. An invalid-symptoms
        // class, an already-existing class and a server error make 2 + 4 + 4 + 2 + 3 = 15.
        // Deleting has two classes.
        adapter.addSubclass(AddPeriodServerError::class)
        adapter.addSubclass(AddPeriodMissingDate::class)
        adapter.addSubclass(AddPeriodDateNotInteger::class)
        adapter.addSubclass(AddPeriodMissingFlowDuration::class)
        adapter.addSubclass(AddPeriodFlowDurationNotInteger::class)
        adapter.addSubclass(AddPeriodFlowDurationTooSmall::class)
        adapter.addSubclass(AddPeriodFlowDurationTooLarge::class)
        adapter.addSubclass(AddPeriodMissingFlowIntensity::class)
        adapter.addSubclass(AddPeriodFlowIntensityNotInteger::class)
        adapter.addSubclass(AddPeriodFlowIntensityTooSmall::class)
        adapter.addSubclass(AddPeriodFlowIntensityTooLarge::class)
        adapter.addSubclass(AddPeriodMissingPeriodLength::class)
        adapter.addSubclass(AddPeriodPeriodLengthNotInteger::class)
        adapter.addSubclass(AddPeriodInvalidSymptoms::class)
        adapter.addSubclass(AddPeriodAlreadyExisting::class)
        adapter.addSubclass(DeletePeriodServerError::class)
        adapter.addSubclass(DeletePeriodInvalid::class)
        // Adding a sexual relation has 7 classes. The date and the protected flag each have
        // missing and wrong-type classes. The anal and oral flags have only not-a-boolean classes,
        // so neither has a "missing" class.
        adapter.addSubclass(AddSexualRelationServerError::class)
        adapter.addSubclass(AddSexualRelationMissingDate::class)
        adapter.addSubclass(AddSexualRelationDateNotInteger::class)
        adapter.addSubclass(AddSexualRelationMissingProtected::class)
        adapter.addSubclass(AddSexualRelationProtectedNotBoolean::class)
        adapter.addSubclass(AddSexualRelationAnalNotBoolean::class)
        adapter.addSubclass(AddSexualRelationOralNotBoolean::class)
        // Adding a blood loss entry has 9 classes. The date has 2. Blood type and mucus each have
        // missing, not-a-string and invalid classes, 3 apiece. The server error brings the total
        // to 9.
        adapter.addSubclass(AddBloodLossServerError::class)
        adapter.addSubclass(AddBloodLossMissingDate::class)
        adapter.addSubclass(AddBloodLossDateNotInteger::class)
        adapter.addSubclass(AddBloodLossMissingBloodType::class)
        adapter.addSubclass(AddBloodLossBloodTypeNotAString::class)
        adapter.addSubclass(AddBloodLossInvalidBloodType::class)
        adapter.addSubclass(AddBloodLossMissingMucus::class)
        adapter.addSubclass(AddBloodLossMucusNotAString::class)
        adapter.addSubclass(AddBloodLossInvalidMucus::class)
        // Adding moods has five classes: a server error, missing and not-integer classes for the
        // date, and missing and not-an-array classes for the moods.
        adapter.addSubclass(AddMoodsServerError::class)
        adapter.addSubclass(AddMoodsMissingDate::class)
        adapter.addSubclass(AddMoodsDateNotInteger::class)
        adapter.addSubclass(AddMoodsMissingMoods::class)
        adapter.addSubclass(AddMoodsMoodsNotAnArray::class)
        // Suitcases have three groups. Creating one has 4 classes: server error, missing name, no
        // preset selected and invalid preset. Updating and deleting each have 2: a server error
        // and an invalid id.
        adapter.addSubclass(CreateSuitcaseServerError::class)
        adapter.addSubclass(CreateSuitcaseMissingName::class)
        adapter.addSubclass(CreateSuitcaseNoPresetSelected::class)
        adapter.addSubclass(CreateSuitcaseInvalidPreset::class)
        adapter.addSubclass(UpdateSuitcaseServerError::class)
        adapter.addSubclass(UpdateSuitcaseInvalidId::class)
        adapter.addSubclass(DeleteSuitcaseServerError::class)
        adapter.addSubclass(DeleteSuitcaseInvalidId::class)
        // Adding an event has 9 classes. Editing one has 8: it drops the missing-date and
        // missing-title classes and adds an unauthorized class, so 9 - 2 + 1 = 8. Both groups keep
        // the same length limits on title and description and the same reminder checks: not an
        // integer, too small, too large. Deleting has two classes.
        adapter.addSubclass(AddEventServerError::class)
        adapter.addSubclass(AddEventMissingDate::class)
        adapter.addSubclass(AddEventDateNotInteger::class)
        adapter.addSubclass(AddEventMissingTitle::class)
        adapter.addSubclass(AddEventTitleTooLong::class)
        adapter.addSubclass(AddEventDescriptionTooLong::class)
        adapter.addSubclass(AddEventReminderNotInteger::class)
        adapter.addSubclass(AddEventReminderTooSmall::class)
        adapter.addSubclass(AddEventReminderTooLarge::class)
        adapter.addSubclass(EditEventServerError::class)
        adapter.addSubclass(EditEventUnauthorized::class)
        adapter.addSubclass(EditEventDateNotInteger::class)
        adapter.addSubclass(EditEventTitleTooLong::class)
        adapter.addSubclass(EditEventDescriptionTooLong::class)
        adapter.addSubclass(EditEventReminderNotInteger::class)
        adapter.addSubclass(EditEventReminderTooSmall::class)
        adapter.addSubclass(EditEventReminderTooLarge::class)
        adapter.addSubclass(DeleteEventServerError::class)
        adapter.addSubclass(DeleteEventUnauthorized::class)
        // Adding a note has five classes. The day has missing and not-integer classes, and the
        // note has missing and too-long classes, plus a server error. Deleting a note has a server
        // error and an unauthorized class.
        adapter.addSubclass(AddNoteServerError::class)
        adapter.addSubclass(AddNoteMissingDay::class)
        adapter.addSubclass(AddNoteDayNotInteger::class)
        adapter.addSubclass(AddNoteMissingNote::class)
        adapter.addSubclass(AddNoteNoteTooLong::class)
        adapter.addSubclass(DeleteNoteServerError::class)
        adapter.addSubclass(DeleteNoteUnauthorized::class)
        // Reading a share page has three classes: unauthorized, pregnancy not found and page not
        // found.
        adapter.addSubclass(GetSharePageUnauthorized::class)
        adapter.addSubclass(GetSharePagePregnancyNotFound::class)
        adapter.addSubclass(GetSharePageNotFound::class)
        // Creating a share page has 9 classes. Updating one has 8: it drops missing theme, missing
        // allow-thanks and already-exists, and adds page not found and an active-flag type check,
        // so 9 - 3 + 2 = 8. Both groups have separate classes for an invalid birth list url and an
        // invalid theme.
        adapter.addSubclass(CreateSharePageServerError::class)
        adapter.addSubclass(CreateSharePageUnauthorized::class)
        adapter.addSubclass(CreateSharePagePregnancyNotFound::class)
        adapter.addSubclass(CreateSharePageMissingTheme::class)
        adapter.addSubclass(CreateSharePageInvalidTheme::class)
        adapter.addSubclass(CreateSharePageMissingAllowThanks::class)
        adapter.addSubclass(CreateSharePageAllowThanksNotBoolean::class)
        adapter.addSubclass(CreateSharePageInvalidBirthListUrl::class)
        adapter.addSubclass(CreateSharePageAlreadyExists::class)
        adapter.addSubclass(UpdateSharePageUnauthorized::class)
        adapter.addSubclass(UpdateSharePagePregnancyNotFound::class)
        adapter.addSubclass(UpdateSharePageNotFound::class)
        adapter.addSubclass(UpdateSharePageInvalidTheme::class)
        adapter.addSubclass(UpdateSharePageAllowThanksNotBoolean::class)
        adapter.addSubclass(UpdateSharePageActiveNotBoolean::class)
        adapter.addSubclass(UpdateSharePageInvalidBirthListUrl::class)
        adapter.addSubclass(UpdateSharePageServerError::class)
        // Adding a thanks entry has 7 classes. Besides the unauthorized, two not-found and
        // server-error cases, the comment has three checks: missing, too long and too short.
        // Deleting a thanks entry has three classes.
        adapter.addSubclass(AddSharePageThanksUnauthorized::class)
        adapter.addSubclass(AddSharePageThanksPregnancyNotFound::class)
        adapter.addSubclass(AddSharePageThanksPageNotFound::class)
        adapter.addSubclass(AddSharePageThanksMissingComment::class)
        adapter.addSubclass(AddSharePageThanksCommentTooLong::class)
        adapter.addSubclass(AddSharePageThanksCommentTooShort::class)
        adapter.addSubclass(AddSharePageThanksServerError::class)
        adapter.addSubclass(DeleteSharePageThanksServerError::class)
        adapter.addSubclass(DeleteSharePageThanksNotFound::class)
        adapter.addSubclass(DeleteSharePageThanksUnauthorized::class)
        // Course video urls have two classes: not found and unauthorized.
        adapter.addSubclass(GetCourseVideoUrlsNotFound::class)
        adapter.addSubclass(GetCourseVideoUrlsUnauthorized::class)
        // The last four classes carry no operation prefix: email required, email invalid, email
        // already taken and username already taken. They sit beside the prefixed registration and
        // update-user classes for the same fields, so each pair is a separate class and a separate
        // call.
        adapter.addSubclass(EmailRequired::class)
        adapter.addSubclass(EmailInvalid::class)
        adapter.addSubclass(EmailAlreadyTaken::class)
        adapter.addSubclass(UsernameAlreadyTaken::class)

        // This is the only return in the method, so a normal completion always reports true. A
        // false result never comes from this task; failure shows up only as an exception thrown
        // from one of the calls above.
        return true
    }

}
