/*
 * Navigation key for adding a calendar detail to one day, parcelled automatically.
 */
package com.norleria.business.screens.calendar

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class AddCalendarDetailScreen(
    val daySeconds: Int
) : Screen, Parcelable
