/*
 * Navigation screen carrying prefix, phoneNumber, otp and confirmSmsId as parcelable arguments,
 * with mandatory false unless the caller sets it.
 */
package com.norleria.business.screens.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class OtpScreen(
    val prefix: String,
    val phoneNumber: String,
    val otp: String,
    val confirmSmsId: Long,
    val mandatory: Boolean = false
) : Screen, Parcelable
