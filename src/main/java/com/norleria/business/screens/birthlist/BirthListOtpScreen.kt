/*
 * Alligator screen for the BirthListOtp step, optionally carrying the PregnancyPage it concerns.
 */
package com.norleria.business.screens.birthlist

import android.os.Parcelable

import com.norleria.models.domain.birthlist.PregnancyPage

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

/**
 * The null default lets callers navigate without a page, and Parcelize writes the null too.
 */
@Parcelize
data class BirthListOtpScreen(
    val pregnancyPage: PregnancyPage? = null
) : Screen, Parcelable
