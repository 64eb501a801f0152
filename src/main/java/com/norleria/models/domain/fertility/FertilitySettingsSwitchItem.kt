/*
 * Toggle settings row; checked is outside the constructor, so equality ignores it.
 */
package com.norleria.models.domain.fertility

import androidx.annotation.StringRes

data class FertilitySettingsSwitchItem(
    override val type: Int,
    @StringRes override val titleRes: Int
): FertilitySettingsItem(type, titleRes) {
    var checked: Boolean = true
}
