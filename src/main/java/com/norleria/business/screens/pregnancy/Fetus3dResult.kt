/*
 * Screen result that hands a week number back to the caller; @Parcelize generates its Parcel code.
 */
package com.norleria.business.screens.pregnancy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.ScreenResult

@Parcelize
data class Fetus3dResult(val week: Int) : ScreenResult, Parcelable
