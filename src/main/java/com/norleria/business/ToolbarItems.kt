/*
 * Identifies the kinds of item a toolbar can show, used by presets.
 */
package com.norleria.business

enum class ToolbarItems {
    CURRENT_BABY,
    BABY_PICKER,
    BACK_BUTTON,
    CLOSE_BUTTON,
    INSTRUMENT_CUSTOM_BUTTON,
    INSTRUMENT_CUSTOM_BUTTON_ALERT,
}
