/*
 * Places to take a new photo from: camera or gallery. Each pairs a label string resource with an
 * icon drawable resource.
 */
package com.norleria.ui.community

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.imamma.design_system.R

enum class ImagePickerSource(@StringRes val nameResource: Int, @DrawableRes val iconResource: Int) {
    CAMERA(R.string.im_communityv2_pick_photo_camera, R.drawable.ic_add_photo_white_community_v2),
    GALLERY(R.string.im_communityv2_pick_photo_gallery, R.drawable.ic_gallery_community_v2),
}
