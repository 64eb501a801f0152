/*
 * Navigation key opening one calendar day, given as seconds, parcelled automatically.
 */
package com.norleria.business.screens.calendar

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class CalendarDayScreen(
    val daySeconds: Int,
) : Screen, Parcelable
