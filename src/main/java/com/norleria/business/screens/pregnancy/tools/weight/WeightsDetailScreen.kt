/*
 * Navigation screen for weight details, parcelable; pregnancyId is null unless the caller passes
 * one.
 */
package com.norleria.business.screens.pregnancy.tools.weight

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class WeightsDetailScreen(val pregnancyId: Long? = null): Screen, Parcelable
