/*
 * Draws the week-age label as white headline text on a translucent, rounded pill, inset from the
 * top-left of whatever holds it.
 */
package com.norleria.ui.dashboard.baby_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ExperimentalGraphicsApi
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.whiteColor

@ExperimentalGraphicsApi
@Composable
fun DashboardBabyAgeInWeeks(
    modifier: Modifier = Modifier,
    ageInWeeks: String
) {
    val cornerRadius = RoundedCornerShape(size = 24.dp)
    // Saturation is 0, so the hue has no effect: the pill is a dark grey at lightness 0.2, drawn
    // at 15% opacity.
    val backgroundColor = Color.hsl(hue = 0.15f, saturation = 0f, lightness = 0.2f, alpha = 0.15f)
    // Modifier order matters here: the first padding offsets the pill from the container edge, and
    // the padding after background spaces the text inside the pill.
    Text(
        modifier = modifier
            .padding(start = 25.dp, top = 25.dp)
            .background(color = backgroundColor, shape = cornerRadius)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = whiteColor(),
        text = ageInWeeks,
        textAlign = TextAlign.Center,
        style = IMammaFontStyle.Headline.textStyle
    )
}

@ExperimentalGraphicsApi
@Preview
@Composable
private fun DashboardBabyAgeInWeeksPreview() {
    // The preview passes no modifier, so only the built-in insets apply.
    DashboardBabyAgeInWeeks(
        ageInWeeks = "7a settimana"
    )
}
