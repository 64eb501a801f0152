/*
 * Sealed base for a tab's label and icon, so a when over it is exhaustive.
 */
package com.norleria.ui.resources.main

sealed class TabResources {
    abstract val image: Int
    abstract val text: String
}
