/*
 * Immutable description of one card in the weekly status section, built from Android resource IDs.
 */
package com.norleria.ui.models.status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.ThisWeekType

/**
 * Both data and imageUrl default to null, so callers may omit them.
 */
data class ThisWeekElement(
    val type: ThisWeekType,
    @StringRes val nameRes: Int,
    @StringRes val ctaRes: Int,
    @DrawableRes val backgroundRes: Int,
    val data: Any? = null,
    val imageUrl: String? = null,
)
