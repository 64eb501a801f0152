package com.norleria.ui.community

/**
 * A warning encoded inside the account bottom sheet.
 *
 * @param text the displayed text of the account warning
 * @param actionResource text id of the displayed text of the account warning
 */
data class BottomAccountWarning(
    val text: String,
    val actionResource: Int
)
