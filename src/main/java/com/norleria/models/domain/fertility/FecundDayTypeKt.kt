/*
 * Menstrual test that relies on the Menstrual codes being contiguous from 0 to 9.
 */
@file:JvmName("FecundDayTypeKt")

package com.norleria.models.domain.fertility

fun FecundDayType.isMenstrual(): Boolean =
    (FecundDayType.Menstrual1.type..FecundDayType.Menstrual10.type).contains(type)
