/*
 * Navigation screen carrying an animation flag and optional extraction details, passed through
 * Java serialization.
 */
package com.norleria.business.screens.contest

import com.norleria.imamma.contest.mvi.ExtractionDetail
import java.io.Serializable
import me.aartikov.alligator.Screen

data class InstantWinScreen(
    val hasAnimation: Boolean,
    val extractionDetails: ExtractionDetail?,
) : Screen, Serializable
