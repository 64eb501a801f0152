/*
 * Navigation screen shown after a password reset, carrying the email as a parcelable argument.
 */
package com.norleria.business.screens.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class ForgotPasswordConfirmedScreen(val email: String) : Screen, Parcelable
