/*
 * Navigation key holding an album type and an optional pregnancyId, which is null unless supplied;
 * Parcelize generates its parceling.
 */
package com.norleria.business.screens.tools.album

import android.os.Parcelable

import com.norleria.models.enums.AlbumType

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class AlbumScreen(
    val type: AlbumType,
    val pregnancyId: Long? = null
) : Screen, Parcelable
