/*
 * Lists the two picker row styles, a checkbox or an arrow.
 */
package com.norleria.design_system.bottombar

enum class BottomBarPickerType {
    CHECKBOX, ARROW
}
