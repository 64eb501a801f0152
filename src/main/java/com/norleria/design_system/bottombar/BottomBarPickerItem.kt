/*
 * Holds one picker option: optional icon, label resource, mutable checked flag and payload.
 */
package com.norleria.design_system.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class BottomBarPickerItem<T>(
    @DrawableRes val icon: Int?,
    @StringRes val text: Int,
    var checked: Boolean = false,
    val obj: T
)
