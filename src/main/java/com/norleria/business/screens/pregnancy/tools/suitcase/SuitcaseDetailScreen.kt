/*
 * Navigation screen for one suitcase's details, parcelable so that its suitcaseId survives in
 * bundles.
 */
package com.norleria.business.screens.pregnancy.tools.suitcase

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class SuitcaseDetailScreen(
    val suitcaseId: Long,
) : Screen, Parcelable
