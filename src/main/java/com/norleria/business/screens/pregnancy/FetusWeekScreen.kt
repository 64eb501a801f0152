/*
 * Parcelable navigation key whose single week value is its whole identity in equals and hashCode.
 */
package com.norleria.business.screens.pregnancy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class FetusWeekScreen(val week: Int) : Screen, Parcelable
