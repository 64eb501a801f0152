/*
 * Server error codes: Fertility diary, suitcases, calendar events and notes.
 * The server's code table is not in the project: each operation has its own block of one hundred
 * codes (as the ads errors have 400..403), numbered in the order SetupErrorAdapterTask registers
 * the classes.
 */
package com.norleria.models.domain.error

import com.norleria.commons.models.ObError

/**
 * Period logging has fifteen codes, 4400..4414; flow duration and flow intensity each get missing,
 * not-integer, too-small and too-large codes in that order.
 */
class AddPeriodServerError : ObError("4400")
class AddPeriodMissingDate : ObError("4401")
class AddPeriodDateNotInteger : ObError("4402")
class AddPeriodMissingFlowDuration : ObError("4403")
class AddPeriodFlowDurationNotInteger : ObError("4404")
class AddPeriodFlowDurationTooSmall : ObError("4405")
class AddPeriodFlowDurationTooLarge : ObError("4406")
class AddPeriodMissingFlowIntensity : ObError("4407")
class AddPeriodFlowIntensityNotInteger : ObError("4408")
class AddPeriodFlowIntensityTooSmall : ObError("4409")
class AddPeriodFlowIntensityTooLarge : ObError("4410")
class AddPeriodMissingPeriodLength : ObError("4411")
class AddPeriodPeriodLengthNotInteger : ObError("4412")
class AddPeriodInvalidSymptoms : ObError("4413")
class AddPeriodAlreadyExisting : ObError("4414")

/**
 * Period deletion has only its server error and 4501 for an invalid period.
 */
class DeletePeriodServerError : ObError("4500")
class DeletePeriodInvalid : ObError("4501")

/**
 * 4600..4606; protected has a missing code, while anal and oral only have not-boolean codes.
 */
class AddSexualRelationServerError : ObError("4600")
class AddSexualRelationMissingDate : ObError("4601")
class AddSexualRelationDateNotInteger : ObError("4602")
class AddSexualRelationMissingProtected : ObError("4603")
class AddSexualRelationProtectedNotBoolean : ObError("4604")
class AddSexualRelationAnalNotBoolean : ObError("4605")
class AddSexualRelationOralNotBoolean : ObError("4606")

/**
 * 4700..4708: blood type and mucus each get missing, not-a-string and invalid codes, three apiece.
 */
class AddBloodLossServerError : ObError("4700")
class AddBloodLossMissingDate : ObError("4701")
class AddBloodLossDateNotInteger : ObError("4702")
class AddBloodLossMissingBloodType : ObError("4703")
class AddBloodLossBloodTypeNotAString : ObError("4704")
class AddBloodLossInvalidBloodType : ObError("4705")
class AddBloodLossMissingMucus : ObError("4706")
class AddBloodLossMucusNotAString : ObError("4707")
class AddBloodLossInvalidMucus : ObError("4708")

/**
 * 4800..4804; the moods value has a code for being absent and one for not being an array.
 */
class AddMoodsServerError : ObError("4800")
class AddMoodsMissingDate : ObError("4801")
class AddMoodsDateNotInteger : ObError("4802")
class AddMoodsMissingMoods : ObError("4803")
class AddMoodsMoodsNotAnArray : ObError("4804")

/**
 * Suitcase create, update and delete take the 4900, 5000 and 5100 blocks; update and delete each
 * have just a server error and an invalid-id code.
 */
class CreateSuitcaseServerError : ObError("4900")
class CreateSuitcaseMissingName : ObError("4901")
class CreateSuitcaseNoPresetSelected : ObError("4902")
class CreateSuitcaseInvalidPreset : ObError("4903")

class UpdateSuitcaseServerError : ObError("5000")
class UpdateSuitcaseInvalidId : ObError("5001")

class DeleteSuitcaseServerError : ObError("5100")
class DeleteSuitcaseInvalidId : ObError("5101")

/**
 * Event adding, 5200..5208, checks date, title, description and reminder; the reminder has
 * not-integer, too-small and too-large codes.
 */
class AddEventServerError : ObError("5200")
class AddEventMissingDate : ObError("5201")
class AddEventDateNotInteger : ObError("5202")
class AddEventMissingTitle : ObError("5203")
class AddEventTitleTooLong : ObError("5204")
class AddEventDescriptionTooLong : ObError("5205")
class AddEventReminderNotInteger : ObError("5206")
class AddEventReminderTooSmall : ObError("5207")
class AddEventReminderTooLarge : ObError("5208")

/**
 * Editing, 5300..5307, has an unauthorized code at 5301 and no missing-date or missing-title
 * codes, so every later code sits two below its add counterpart (5208 becomes 5307 minus 99 shift
 * is not uniform; compare by name).
 */
class EditEventServerError : ObError("5300")
class EditEventUnauthorized : ObError("5301")
class EditEventDateNotInteger : ObError("5302")
class EditEventTitleTooLong : ObError("5303")
class EditEventDescriptionTooLong : ObError("5304")
class EditEventReminderNotInteger : ObError("5305")
class EditEventReminderTooSmall : ObError("5306")
class EditEventReminderTooLarge : ObError("5307")

/**
 * Event deletion, 5400..5401.
 */
class DeleteEventServerError : ObError("5400")
class DeleteEventUnauthorized : ObError("5401")

/**
 * Notes, 5500..5504, are keyed by a day rather than a date, with their own missing and not-integer
 * codes.
 */
class AddNoteServerError : ObError("5500")
class AddNoteMissingDay : ObError("5501")
class AddNoteDayNotInteger : ObError("5502")
class AddNoteMissingNote : ObError("5503")
class AddNoteNoteTooLong : ObError("5504")

/**
 * 5600..5601 ends the diary range that began at 4400.
 */
class DeleteNoteServerError : ObError("5600")
class DeleteNoteUnauthorized : ObError("5601")
