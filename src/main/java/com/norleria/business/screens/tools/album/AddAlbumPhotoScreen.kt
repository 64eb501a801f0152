/*
 * Navigation key carrying what a photo-adding screen needs: an album type, an image URI string, a
 * backOnDone flag, and an optional photo id and EXIF date that default to null. Parcelize
 * generates the Parcelable code, so every added field must itself be parcelable.
 */
package com.norleria.business.screens.tools.album

import android.os.Parcelable

import com.norleria.models.enums.AlbumType

import kotlinx.parcelize.Parcelize

import me.aartikov.alligator.Screen

import org.threeten.bp.LocalDateTime

@Parcelize
data class AddAlbumPhotoScreen(
    val type: AlbumType,
    val imageUri: String,
    val backOnDone: Boolean,
    val photoId: Long? = null,
    val exifDate: LocalDateTime? = null
) : Screen, Parcelable
