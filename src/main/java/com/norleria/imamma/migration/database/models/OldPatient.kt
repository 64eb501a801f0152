/*
 * Carries one patient record as a Kotlin data class, so equality, hashCode, copy and toString are
 * generated from every constructor property. Dates are held as Long values and several check or
 * count fields as nullable Int.
 */
package com.norleria.imamma.migration.database.models

import com.norleria.imamma.migration.database.models.enums.KindChildbirth

/**
 * Every String field, lastMenstruation and crl must be non-null, while id defaults to 0 rather
 * than null when omitted.
 */
data class OldPatient(
    var id: Long? = 0,
    val name: String,
    val surname: String,
    val cellphoneNumber: String,
    val email: String,
    val nationalInsuranceNumber: String,
    val birthDatePatient: Long?,
    val lastMenstruation: Long,
    val crlDate: Long?,
    val crl: Float,
    val birthDate: Long?,
    val isBirthDateCalculated: Long?,
    val note: String,
    val isAllergiesCheck: Int?,
    val allergies: String,
    val isInterventionsCheck: Int?,
    val interventions: String,
    val isDiseasesCheck: Int?,
    val diseases: String,
    var menarca: Int?,
    var noteMenarca: String,
    var cycles: String,
    var spontaneousBirth: Int?,
    var spontaneousBirthNote: String,
    var caesareanSections: Int?,
    var caesareanSectionsNote: String,
    var abortions: Int?,
    var abortionsNote: String,
    var ivg: Int?,
    var ivgNote: String,
    var pregnancyNote: String,
    var isStemCellsInfo: Int?,
    var isStemCellsDonor: Int?,
    var isStemCellsStorage: Int?,
    var kindChildbirth: KindChildbirth?,
    var effectiveBirthDate: Long?,
    var birthNote: String
)
