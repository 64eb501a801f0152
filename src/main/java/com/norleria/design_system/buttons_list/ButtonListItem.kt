/*
 * Pairs a display title and checked state with a payload of type T.
 */
package com.norleria.design_system.buttons_list

data class ButtonListItem<T>(
    val title: String,
    val checked: Boolean = false,
    val obj: T,
)
