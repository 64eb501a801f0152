/*
 * Draws a translucent-style color overlay, as a rounded rectangle, on top of a component's content
 * as a Compose indication. ColorIndication only creates and remembers a ColorIndicationInstance,
 * which does the drawing and reads the shared color State on every draw.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple and IndicationInstance are deprecated at error level in the served Compose 1.7; they still work
package com.norleria.design_system.animations

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class ColorIndication(
    private val cornerRadius: Float,
    private val colorState: State<Color>
): Indication {

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // Keyed on interactionSource alone, so the same instance survives recompositions; a new
        // cornerRadius or colorState is picked up only when interactionSource changes.
        return remember(interactionSource) {
            ColorIndicationInstance(
                colorState = colorState,
                cornerRadius = cornerRadius
            )
        }
    }


    private class ColorIndicationInstance(
        private val cornerRadius: Float,
        private val colorState: State<Color>
    ): IndicationInstance {


        override fun ContentDrawScope.drawIndication() {
            // Content is drawn first so the rectangle is painted over it, covering the whole size
            // with the given corner radius.
            drawContent()
            drawRoundRect(
                color = colorState.value,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                size = size
            )
        }

    }

}
