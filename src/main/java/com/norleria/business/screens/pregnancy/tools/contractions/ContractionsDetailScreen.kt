/*
 * Parcelable navigation key whose pregnancyId defaults to null, so it can be created without any
 * id at all.
 */
package com.norleria.business.screens.pregnancy.tools.contractions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class ContractionsDetailScreen(
    val pregnancyId: Long? = null
) : Screen, Parcelable
