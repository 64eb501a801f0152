/*
 * Tools tab label and icon; text reads the tools string from resources on each access.
 */
package com.norleria.ui.resources.main

import android.content.res.Resources
import com.norleria.ui.R

data class Tools(
    private val resources: Resources
): TabResources() {

    override val text: String get() = resources.getString(R.string.im_tool_button)

    override val image: Int get() = R.drawable.se_tools_menu
}
