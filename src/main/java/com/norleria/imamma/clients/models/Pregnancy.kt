/*
 * Holds a pregnancy's dating and end data; the extension checks derive its state only from whether
 * end info is present.
 */
package com.norleria.imamma.clients.models

import com.norleria.imamma.models.IMPregnancyType

import kotlinx.datetime.LocalDate

data class Pregnancy(
    val startDate: LocalDate,
    val startDateType: IMPregnancyType,
    val ultrasoundRedatingDays: Int = 0,
    val fixedDeliveryDate: LocalDate? = null,
    val pregnancyEndInfo: PregnancyEndInfo? = null
)

fun Pregnancy.ended(): Boolean = pregnancyEndInfo != null
fun Pregnancy.active(): Boolean = !ended()
/**
 * A pregnancy that has not ended returns false here, because a null end info is never equal to
 * Abortion.
 */
fun Pregnancy.abortion(): Boolean = pregnancyEndInfo?.endDateType == PregnancyEndReason.Abortion
