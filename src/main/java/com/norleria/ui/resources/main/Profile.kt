/*
 * Profile tab label and icon; text resolves the profile string from resources each time it is
 * read.
 */
package com.norleria.ui.resources.main

import android.content.res.Resources
import com.norleria.ui.R

data class Profile(
    private val resources: Resources
) : TabResources() {
    override val text: String get() = resources.getString(R.string.im_profile_button)

    override val image: Int get() = R.drawable.se_profile_menu_v2
}
