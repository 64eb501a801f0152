/*
 * Navigation key for adding an event at a time given in seconds.
 */
package com.norleria.business.screens.calendar

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class AddEventScreen(
    val dayTimeSeconds: Int,
) : Screen, Parcelable
