/*
 * Parcelable navigation key that holds only a week value and is compared by value as a data class.
 */
package com.norleria.business.screens.pregnancy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class FetusLoadScreen(
    val week: Int,
) : Screen, Parcelable
