/*
 * Community tab label and icon; the label is read from resources again on every access of text.
 */
package com.norleria.ui.resources.main

import android.content.res.Resources
import com.norleria.ui.R

data class Community(
    private val resources: Resources
) : TabResources() {
    override val text: String get() = resources.getString(R.string.im_community_button)

    override val image: Int get() = R.drawable.se_community_menu_v2
}
