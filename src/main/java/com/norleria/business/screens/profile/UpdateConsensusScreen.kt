/*
 * Parcelable navigation screen with three flags: mandatory and sync default to false, and
 * showRemoveUser defaults to true.
 */
package com.norleria.business.screens.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class UpdateConsensusScreen(
    val mandatory: Boolean = false,
    val sync: Boolean = false,
    val showRemoveUser: Boolean = true
) : Screen, Parcelable
