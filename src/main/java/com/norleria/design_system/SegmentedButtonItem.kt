/*
 * Holds one segment's title, optional drawable, checked state and payload.
 */
package com.norleria.design_system

import androidx.annotation.DrawableRes

data class SegmentedButtonItem<T> (
    val title: String,
    @DrawableRes
    val icon: Int?,
    val checked: Boolean = false,
    val obj: T
)
