/*
 * Adds age helpers to Child. Each one passes the child's birthDateTime to the matching
 * com.norleria.core function and returns that function's result unchanged.
 */
package com.norleria.imamma.tools

import com.norleria.core.currentDays
import com.norleria.core.currentMonth
import com.norleria.core.currentMonthsForBabyTextsAndVideos
import com.norleria.core.currentWeek
import com.norleria.core.isGreaterThanAYear
import com.norleria.imamma.tools.models.business.Child

public fun Child.weeks() = birthDateTime.currentWeek()
fun Child.months() = birthDateTime.currentMonth()
fun Child.monthsForBabyTextsAndVideos() = birthDateTime.currentMonthsForBabyTextsAndVideos()
fun Child.ageInDays() = birthDateTime.currentDays()

fun Child.isGreaterThanAYear(): Boolean = birthDateTime.isGreaterThanAYear()
