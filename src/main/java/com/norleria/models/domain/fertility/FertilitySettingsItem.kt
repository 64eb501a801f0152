/*
 * Sealed base for fertility settings rows, each with a type and a string resource.
 */
package com.norleria.models.domain.fertility

import androidx.annotation.StringRes

sealed class FertilitySettingsItem(
    open val type: Int,
    @StringRes open val titleRes: Int,
)
