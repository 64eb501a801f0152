/*
 * Pairs a calendar date with a count of kicks.
 */
package com.norleria.models.domain.pregnancy

import org.threeten.bp.LocalDate

data class KicksGroup(val date: LocalDate, val kicks: Int)
