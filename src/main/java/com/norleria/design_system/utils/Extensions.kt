/*
 * Provides two Modifier extensions. The first scrolls a ScrollState so that a component comes into
 * view when it gains focus, using the position recorded on the last layout pass. The second adds a
 * bounded ripple click only when it is enabled.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple and IndicationInstance are deprecated at error level in the served Compose 1.7; they still work
package com.norleria.design_system.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//This function in this class is able to ensure that if focus changes on a component, it will scroll to bring the focused
//component on screen
fun Modifier.scrollOnFocus(scrollState: ScrollState, coroutineScope: CoroutineScope) : Modifier {
    // The two callbacks below share this value. Each layout pass writes it and each focus gain
    // reads it, so it always holds the last measured target.
    var scrollToPosition = 0F

    return this.onGloballyPositioned {
        // The y within the scrolled content of the parent, which the scroll offset does not move and
        // which leaves out whatever lies above the scrolling container, such as a toolbar.
        scrollToPosition = it.positionInParent().y
    }.onFocusChanged { focusState ->
        if(focusState.isFocused) {
            coroutineScope.launch {
                scrollState.animateScrollTo(scrollToPosition.toInt())
            }
        }
    }

}

/**
 * composed lets remember run once per use site, so each element keeps its own interaction source.
 * When disabled, the modifier is returned unchanged.
 */
fun Modifier.rippleClickable(onClick: () -> Unit, enabled: Boolean = true) : Modifier = composed {
    if(enabled) {
        val indication = rememberRipple(bounded = true)
        val interactionSource = remember { MutableInteractionSource() }

        this.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = onClick
        )
    }
    else this
}
