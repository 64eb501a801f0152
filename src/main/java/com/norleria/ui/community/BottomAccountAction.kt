package com.norleria.ui.community

/**
 * An action encoded inside the account bottom sheet.
 *
 * @param text the displayed text of the action button
 * @param actionResource text id of the displayed text of the action button
 * @param onClick action happening when clicked
 */
data class BottomAccountAction(
    val text: String,
    val actionIcon: Int? = null,
    val actionResource: Int? = null,
    val onClick: () -> Unit
)
