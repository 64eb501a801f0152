/*
 * Groups toolbar items into fixed, ordered lists that screens reuse as a whole.
 */
package com.norleria.business

/**
 * Preset di item della toolbar.
 */
object ToolbarItemsPreset {
    val InstrumentView = listOf(
        ToolbarItems.CURRENT_BABY,
        ToolbarItems.BACK_BUTTON,
        ToolbarItems.INSTRUMENT_CUSTOM_BUTTON
    )

    /**
     * Same as the instrument list, minus the custom button.
     */
    val InstrumentResultsView = listOf(
        ToolbarItems.CURRENT_BABY,
        ToolbarItems.BACK_BUTTON
    )
}
