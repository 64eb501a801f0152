/*
 * Holds the title string and the four drawables used for each album type, chosen from an AlbumType
 * through fromType.
 */
package com.norleria.ui.resources.album

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.AlbumType
import com.norleria.ui.R

/**
 * There are two icon variants and two image sizes per album. Every field is an Android resource
 * id, so the annotations only catch misuse at lint time.
 */
enum class AlbumResources(
    @StringRes val titleRes: Int,
    @DrawableRes val albumImageRes: Int,
    @DrawableRes val albumImageSmallRes: Int,
    @DrawableRes val albumIconWhiteRes: Int,
    @DrawableRes val albumIconRes: Int,
) {
    PaunchResources(
        titleRes = R.string.im_albums_paunch,
        albumImageRes = R.drawable.ic_paunch_full,
        albumImageSmallRes = R.drawable.ic_paunch_small,
        albumIconWhiteRes = R.drawable.ic_album_paunch_white,
        albumIconRes = R.drawable.ic_album_paunch_title
    ),
    UltrasoundResources(
        titleRes = R.string.im_albums_ultrasounds,
        albumImageRes = R.drawable.ic_ultrasounds_full,
        albumImageSmallRes = R.drawable.ic_ultrasounds_small,
        albumIconWhiteRes = R.drawable.ic_album_ultrasounds_white,
        albumIconRes = R.drawable.ic_album_ultrasounds_title
    );

    companion object {
        /**
         * The mapping is one to one. For example, AlbumType.Ultrasounds gives UltrasoundResources,
         * whose titleRes is R.string.im_albums_ultrasounds. With no else branch, a new AlbumType
         * must be added here before the code compiles.
         */
        fun fromType(type: AlbumType): AlbumResources = when (type) {
            AlbumType.Paunch -> PaunchResources
            AlbumType.Ultrasounds -> UltrasoundResources
        }
    }
}
