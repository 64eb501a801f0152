/*
 * Actions offered for an already chosen photo: show it or delete it. Each pairs a label string
 * resource with an icon drawable.
 */
package com.norleria.ui.community

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.imamma.design_system.R

enum class ImageOptionsSource(@StringRes val nameResource: Int, @DrawableRes val iconResource: Int) {
    SHOW(R.string.im_communityv2_option_photo_show, R.drawable.ic_large_image_community_v2),
    DELETE(R.string.im_communityv2_option_photo_delete, R.drawable.ic_delete_community_v2),
}
