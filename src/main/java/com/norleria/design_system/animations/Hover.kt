/*
 * Gives press feedback: a tap detector sets a remembered pressed or released state, and one
 * transition driven by that state springs both the layer scale and a translucent black tint handed
 * to ColorIndication. The tint is passed as a State object, so the indication, created once, can
 * read the latest animated color.
 */
package com.norleria.design_system.animations

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Two states are enough because the press handler only records whether a pointer is down.
 */
private enum class HoverState { Pressed, Released }

// Shrinks the element slightly and tints it while pressed, then runs clickAction on tap.
@Composable
fun Modifier.hoverEffect(
    clickAction: () -> Unit = {},
    radius: Dp = 0.dp
): Modifier {
    var hoverState by remember { mutableStateOf(HoverState.Released) }
    // The tap reads the latest clickAction, as the gesture below is started once and kept.
    val currentClickAction by rememberUpdatedState(clickAction)

    val transition = updateTransition(targetState = hoverState, label = "hover")

    val scale by transition.animateFloat(
        transitionSpec = { spring() },
        label = "hover animate"
    ) { state ->
        when(state) {
            // Shrinks by 5 percent, so a 200 dp wide element settles at 190 dp.
            HoverState.Pressed -> 0.95f
            HoverState.Released -> 1f
        }
    }

    val color by transition.animateColor(
        transitionSpec = { spring() },
        label = "color animate"
    ) { state ->
        when (state) {
            HoverState.Pressed -> Color.Black.copy(alpha = 0.1f)
            HoverState.Released -> Color.Transparent
        }
    }
    // This State is updated on every recomposition, so each new animated color reaches the
    // indication without recreating it.
    val indicationColor = rememberUpdatedState(color)
    // Converts the radius at the current density, so 8.dp at density 2 gives 16 px.
    val radiusPx = with(LocalDensity.current) { radius.toPx() }
    return this
        .graphicsLayer {
            // Both axes share one value, so the element scales evenly around the layer's default
            // centre origin.
            scaleY = scale
            scaleX = scale
        }
        .indication(
            remember { MutableInteractionSource() },
            remember { ColorIndication(radiusPx, indicationColor) }
        )
        .pointerInput(Unit) {
            // tryAwaitRelease returns whether the pointer lifts or the gesture is cancelled, so
            // the state always goes back to Released. onTap fires only for a completed tap.
            detectTapGestures(
                onPress = {
                    hoverState = HoverState.Pressed
                    tryAwaitRelease()
                    hoverState = HoverState.Released
                },
                onTap = { currentClickAction() }
            )
        }
}
