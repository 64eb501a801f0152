/*
 * Draws a full-width message panel on the lunar background with an optional Lottie animation above
 * a centered title and subtitle. The panel's height comes from its width, and the animation is
 * drawn only when a raw resource id is passed.
 */
package com.norleria.design_system.generic_message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.viewContentHorizontalPadding

/**
 * The repeats value is the Lottie iteration count, so the default of 1 plays the animation once
 * and stops on its last frame.
 */
@Composable
fun ListBottomMessage(
    title: String, subtitle: String, lottieRes: Int? = null, restartOnPlay: Boolean = false, repeats: Int = 1
) {
    // aspectRatio(1.5f) sets height to width divided by 1.5, so a 360dp-wide panel is 240dp tall
    // whatever the text length.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f)
            .background(lunarColor()),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.wrapContentSize(), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null lottieRes nothing is remembered or drawn, and the title's 30dp top
            // padding still separates it from the panel's top.
            lottieRes?.also {
                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
                // Progress is animated from the loaded composition, so it only advances once
                // rememberLottieComposition has finished loading the raw resource.
                val progress = animateLottieCompositionAsState(
                    composition.value, restartOnPlay = restartOnPlay, iterations = repeats
                )
                // requiredSize keeps the animation at 100dp square even when the parent's
                // constraints are smaller.
                LottieAnimation(
                    composition.value, progress.value, modifier = Modifier.requiredSize(100.dp)
                )
            }
            Text(
                text = title, modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = viewContentHorizontalPadding,
                        top = 30.dp,
                        end = viewContentHorizontalPadding,
                        bottom = 2.dp
                    ),
                color = blackColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Title2.textStyle
            )
            // The subtitle has only horizontal padding, so it sits 2dp below the title because of
            // the title's bottom padding.
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = viewContentHorizontalPadding),
                color = smokeColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Body2.textStyle
            )
        }
    }
}

@Preview
@Composable
fun ListBottomMessagePreview() {
    // Passes no animation resource, so this preview shows only the text on the background.
    ListBottomMessage("The title", "The subtitle")
}
