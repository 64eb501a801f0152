/*
 * Pads the modifier by the status-bar inset, read from the ambient window insets with only its top
 * edge applied, inside a composed block.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

private fun Modifier.statusBarsPaddingModifier() = composed {
    padding(rememberInsetsPaddingValues(insets = LocalWindowInsets.current.statusBars, applyTop = true))
}
