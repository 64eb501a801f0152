/*
 * Editable text settings row; enabled and text are mutable and are excluded from equality and
 * copy.
 */
package com.norleria.models.domain.fertility

import androidx.annotation.StringRes

data class FertilitySettingsTextItem(
    override val type: Int,
    @StringRes override val titleRes: Int
): FertilitySettingsItem(type, titleRes) {
    var enabled: Boolean = false
    var text: String = ""
}
