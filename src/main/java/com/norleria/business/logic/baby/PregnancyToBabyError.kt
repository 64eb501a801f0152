package com.norleria.business.logic.baby

/**
 * Enumerative containing possible errors of this screen.
 */
enum class PregnancyToBabyError { PregnancyNotFound, InvalidDate, DateInTheFuture, FailedSaveBirth }
