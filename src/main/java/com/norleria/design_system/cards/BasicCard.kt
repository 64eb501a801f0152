/*
 * Draws a white rounded card as a Box that callers fill with their own content. One corner radius
 * is passed to both the hover/click modifier and the clip shape, and the preview renders an empty
 * square card.
 */
package com.norleria.design_system.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norleria.design_system.whiteColor
import com.norleria.design_system.animations.hoverEffect

@Composable
fun BasicCard(
    modifier: Modifier = Modifier,
    clickAction: () -> Unit = { },
    cornerRadius: Dp = 15.dp,
    content: @Composable BoxScope.() -> Unit = { }
) {
    // Modifier order matters: the caller's modifier runs first, then hoverEffect, and the clip
    // then bounds the white background and the content but not hoverEffect.
    Box(
        modifier = modifier
            .hoverEffect(
                clickAction = clickAction,
                radius = cornerRadius
            )
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(whiteColor())
    ) { content() }
}

@Preview
@Composable
private fun BasicCardPreview() {
    // aspectRatio(1f) comes before fillMaxSize, so the card fills the space it is given while
    // staying square.
    BasicCard(
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxSize()
    )
}
