/*
 * Navigation key for the community section. Its default uid is a fresh random UUID, so two default
 * instances differ in data-class equality.
 */
package com.norleria.business.screens.community

import android.os.Parcelable

import java.util.UUID

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

@Parcelize
data class CommunityScreen(
    val uid: String = UUID.randomUUID().toString(),
) : Screen, Parcelable
