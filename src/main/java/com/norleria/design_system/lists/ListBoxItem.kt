/*
 * Holds one list row: drawable icon, title, optional arrow and click action.
 */
package com.norleria.design_system.lists

import androidx.annotation.DrawableRes

data class ListBoxItem(
    @DrawableRes val icon: Int,
    val title: String,
    val showArrow: Boolean = false,
    val onClick: () -> Unit = {},
)
