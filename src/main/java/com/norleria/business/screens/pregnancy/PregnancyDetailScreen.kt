/*
 * Navigation key that carries a Long record id, which @Parcelize writes into and reads from the
 * Parcel.
 */
package com.norleria.business.screens.pregnancy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class PregnancyDetailScreen(
    val id: Long,
) : Screen, Parcelable
