/*
 * Holds one navigation bar button: its thumbnail and whether it is a child.
 */
package com.norleria.imamma.app_mode_switch.models

import com.norleria.imamma.models.ImageAttachment

data class NavigationBarModel(
    val thumbnail: ImageAttachment,
    val isChild: Boolean
)
