/*
 * Server error codes: Pregnancies and the pregnancy tools: blood pressure, kicks, contractions, hydration, weight.
 * The server's code table is not in the project: each operation has its own block of one hundred
 * codes (as the ads errors have 400..403), numbered in the order SetupErrorAdapterTask registers
 * the classes.
 */
package com.norleria.models.domain.error

import com.norleria.commons.models.ObError

/**
 * Pregnancy creation has twenty codes, 2800..2819; 2819 is the refusal for a user who is already
 * pregnant.
 */
class AddPregnancyServerError : ObError("2800")
class AddPregnancyMissingStartDate : ObError("2801")
class AddPregnancyStartDateNotInteger : ObError("2802")
class AddPregnancyMissingDateType : ObError("2803")
class AddPregnancyDateTypeNotAString : ObError("2804")
class AddPregnancyInvalidDateType : ObError("2805")
class AddPregnancyEcographyRedatingNotInteger : ObError("2806")
class AddPregnancyAssumedDeliveryDateNotInteger : ObError("2807")
class AddPregnancyFixedDeliveryDateNotInteger : ObError("2808")
class AddPregnancyTypeNotAString : ObError("2809")
class AddPregnancyInvalidType : ObError("2810")
class AddPregnancyGenreNotAString : ObError("2811")
class AddPregnancyInvalidGenre : ObError("2812")
class AddPregnancyFirstChildNameNotAString : ObError("2813")
class AddPregnancySecondChildNameNotAString : ObError("2814")
class AddPregnancyEndedNotABoolean : ObError("2815")
class AddPregnancyEndedDateNotInteger : ObError("2816")
class AddPregnancyEndedReasonNotAString : ObError("2817")
class AddPregnancyInvalidEndedReason : ObError("2818")
class AddPregnancyAlreadyPregnant : ObError("2819")

/**
 * Edit codes follow creation's order without the missing-field codes and with NotPregnant at 2901,
 * so AddPregnancyInvalidEndedReason 2818 corresponds to EditPregnancyInvalidEndedReason 2917.
 */
class EditPregnancyServerError : ObError("2900")
class EditPregnancyNotPregnant : ObError("2901")
class EditPregnancyStartDateNotInteger : ObError("2902")
class EditPregnancyDateTypeNotAString : ObError("2903")
class EditPregnancyInvalidDateType : ObError("2904")
class EditPregnancyEcographyRedatingNotInteger : ObError("2905")
class EditPregnancyAssumedDeliveryDateNotInteger : ObError("2906")
class EditPregnancyFixedDeliveryDateNotInteger : ObError("2907")
class EditPregnancyTypeNotAString : ObError("2908")
class EditPregnancyInvalidType : ObError("2909")
class EditPregnancyGenreNotAString : ObError("2910")
class EditPregnancyInvalidGenre : ObError("2911")
class EditPregnancyFirstChildNameNotAString : ObError("2912")
class EditPregnancySecondChildNameNotAString : ObError("2913")
class EditPregnancyEndedNotABoolean : ObError("2914")
class EditPregnancyEndedDateNotInteger : ObError("2915")
class EditPregnancyEndedReasonNotAString : ObError("2916")
class EditPregnancyInvalidEndedReason : ObError("2917")

/**
 * Deletion, 3000..3002, puts its server error last.
 */
class DeletePregnancyNotFound : ObError("3000")
class DeletePregnancyUnauthorized : ObError("3001")
class DeletePregnancyServerError : ObError("3002")

/**
 * Reading the pregnancy has one code, 3100.
 */
class GetPregnancyNotPregnant : ObError("3100")

/**
 * Blood pressure, 3200..3210: min and max each get missing, not-integer, too-small and too-large
 * codes, and the date comes last.
 */
class AddBloodPressureServerError : ObError("3200")
class AddBloodPressureMissingMin : ObError("3201")
class AddBloodPressureMinNotInteger : ObError("3202")
class AddBloodPressureMinTooSmall : ObError("3203")
class AddBloodPressureMinTooLarge : ObError("3204")
class AddBloodPressureMissingMax : ObError("3205")
class AddBloodPressureMaxNotInteger : ObError("3206")
class AddBloodPressureMaxTooSmall : ObError("3207")
class AddBloodPressureMaxTooLarge : ObError("3208")
class AddBloodPressureMissingDate : ObError("3209")
class AddBloodPressureDateNotInteger : ObError("3210")

/**
 * 3300..3301 for blood-pressure deletion.
 */
class DeleteBloodPressureServerError : ObError("3300")
class DeleteBloodPressureInvalid : ObError("3301")

/**
 * Kicks, 3400..3406; the pregnancy-id checks sit at 3403 to 3405, before the not-pregnant code.
 */
class AddKicksServerError : ObError("3400")
class AddKicksMissingDates : ObError("3401")
class AddKicksInvalidDates : ObError("3402")
class AddKicksPregnancyIdNotInteger : ObError("3403")
class AddKicksPregnancyIdDoesNotExist : ObError("3404")
class AddKicksUnauthorized : ObError("3405")
class AddKicksNotPregnant : ObError("3406")

/**
 * Reading kicks has a single code, 3500.
 */
class GetKicksNotPregnant : ObError("3500")

/**
 * 3600..3602 covers deletion by a list of ids, unlike the single-record deletes here, whose second
 * code is Invalid.
 */
class DeleteKicksServerError : ObError("3600")
class DeleteKicksMissingIds : ObError("3601")
class DeleteKicksInvalidIds : ObError("3602")

/**
 * Contractions have fifteen codes, 3700..3714, with the same four-step pattern for duration and
 * intensity as blood pressure.
 */
class AddContractionServerError : ObError("3700")
class AddContractionMissingDuration : ObError("3701")
class AddContractionDurationNotInteger : ObError("3702")
class AddContractionDurationTooSmall : ObError("3703")
class AddContractionDurationTooLarge : ObError("3704")
class AddContractionMissingIntensity : ObError("3705")
class AddContractionIntensityNotInteger : ObError("3706")
class AddContractionIntensityTooSmall : ObError("3707")
class AddContractionIntensityTooLarge : ObError("3708")
class AddContractionMissingDate : ObError("3709")
class AddContractionDateNotInteger : ObError("3710")
class AddContractionNotPregnant : ObError("3711")
class AddContractionPregnancyIdNotInteger : ObError("3712")
class AddContractionPregnancyIdDoesNotExist : ObError("3713")
class AddContractionUnauthorized : ObError("3714")

/**
 * Contraction deletion, 3800..3801.
 */
class DeleteContractionServerError : ObError("3800")
class DeleteContractionInvalid : ObError("3801")

/**
 * Contraction history has a single code, 3900.
 */
class GetContractionsHistoryNotPregnant : ObError("3900")

/**
 * Hydration, 4000..4006: quantity gets missing, not-integer, too-small and too-large codes, then
 * the date gets two.
 */
class AddHydrationServerError : ObError("4000")
class AddHydrationMissingQuantity : ObError("4001")
class AddHydrationQuantityNotInteger : ObError("4002")
class AddHydrationQuantityTooSmall : ObError("4003")
class AddHydrationQuantityTooLarge : ObError("4004")
class AddHydrationMissingDate : ObError("4005")
class AddHydrationDateNotInteger : ObError("4006")

/**
 * Hydration deletion, 4100..4101.
 */
class DeleteHydrationServerError : ObError("4100")
class DeleteHydrationInvalid : ObError("4101")

/**
 * Weight, 4200..4205, has no not-integer code for the weight itself; only the date at 4205 has
 * one.
 */
class AddWeightServerError : ObError("4200")
class AddWeightMissingWeight : ObError("4201")
class AddWeightWeightTooSmall : ObError("4202")
class AddWeightWeightTooLarge : ObError("4203")
class AddWeightMissingDate : ObError("4204")
class AddWeightDateNotInteger : ObError("4205")

/**
 * 4300..4301 ends the pregnancy range begun at 2800; the diary blocks continue at 4400.
 */
class DeleteWeightServerError : ObError("4300")
class DeleteWeightInvalid : ObError("4301")
