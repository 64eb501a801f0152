/*
 * Navigation screen that edits one ProfileSettingType, with mandatory false unless the caller sets
 * it, parcelable for bundles.
 */
package com.norleria.business.screens.profile

import android.os.Parcelable

import com.norleria.models.enums.ProfileSettingType

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class ProfileEditScreen(
    val type: ProfileSettingType,
    val mandatory: Boolean = false
) : Screen, Parcelable
