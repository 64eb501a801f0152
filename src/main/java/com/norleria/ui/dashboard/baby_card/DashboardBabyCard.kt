/*
 * Builds a square, tappable baby card by stacking three layers in one Box. The image fills the
 * card, the week-age pill sits at the top-left, and the full-age label sits at the bottom-left.
 * Box draws later children over earlier ones, so both labels appear on top of the image. A tap on
 * the card calls onClick through hoverEffect.
 */
package com.norleria.ui.dashboard.baby_card

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ExperimentalGraphicsApi
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.resources.R
import com.norleria.design_system.animations.hoverEffect

@ExperimentalMaterialApi
@ExperimentalGraphicsApi
@Composable
fun DashboardBabyCard(
    modifier: Modifier = Modifier,
    image: Any,
    ageInWeeks: String,
    completeAge: String?,
    onClick: () -> Unit
) {
    // fillMaxWidth followed by aspectRatio(1f) makes the height equal the width. The closing clip
    // trims all children to 15dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .hoverEffect(onClick, 15.dp)
            .clip(RoundedCornerShape(15.dp))
    ) {

        // The image comes first so that it paints beneath both labels.
        DashboardBabyImage(
            modifier = Modifier.fillMaxSize(),
            image = image
        )

        // It has no alignment of its own, so it takes the Box default of top-start.
        DashboardBabyAgeInWeeks(
            ageInWeeks = ageInWeeks
        )

        // completeAge may be null and is passed through unchanged.
        DashboardBabyCompleteAge(
            modifier = Modifier.align(Alignment.BottomStart),
            completeAge = completeAge
        )

    }
}

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalGraphicsApi
@Preview
@Composable
private fun DashboardBabyCardPreview() {
    // The preview pads the card 25dp at the sides and 30dp at the bottom, and uses placeholder
    // image and label values.
    DashboardBabyCard(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(bottom = 30.dp),
        image = R.drawable.ic_baby_placeholder_img,
        ageInWeeks = "7a settimana",
        completeAge = "6 settimane e 4 giorni",
        onClick = {}
    )
}
