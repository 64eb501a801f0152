/*
 * Navigation key that carries a week; as a data class, two keys with the same week are equal.
 */
package com.norleria.business.screens.pregnancy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class Fetus3dScreen(
    val week: Int,
) : Screen, Parcelable
