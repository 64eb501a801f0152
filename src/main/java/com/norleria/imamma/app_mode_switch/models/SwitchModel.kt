/*
 * Holds one switch list row: thumbnail, name, child flag and whether it is the current mode.
 */
package com.norleria.imamma.app_mode_switch.models

import com.norleria.imamma.models.ImageAttachment

data class SwitchModel(
    val thumbnail: ImageAttachment,
    val isChild: Boolean,
    val name: String,
    val isSelected: Boolean
)
