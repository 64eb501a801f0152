/*
 * Navigation key for adding a note to the day given in seconds.
 */
package com.norleria.business.screens.calendar

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class AddNoteScreen(
    val daySeconds: Int,
) : Screen, Parcelable
