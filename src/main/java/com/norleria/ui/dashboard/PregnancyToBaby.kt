/*
 * Renders a full-width, rounded, bordered card with an illustration beside a title and a greyed
 * description, and calls onClick when the card is pressed. The twins flag picks one of two
 * illustrations together with the matching accessibility description, and the previews render both
 * variants.
 */
package com.norleria.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.animations.hoverEffect
import com.norleria.design_system.cementColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.whiteColor
import com.norleria.ui.R

@ExperimentalMaterialApi
@Composable
fun PregnancyToBaby(
    modifier: Modifier = Modifier,
    twins: Boolean = false,
    onClick: () -> Unit
) {
    // Modifier order matters: the first padding lies outside hoverEffect, background and border,
    // so that 25/20 dp margin is neither tappable nor painted. The final padding sits inside the
    // border and insets the content. Every shape here uses the same 15 dp radius, as does
    // pressedCornerRadius, so the press highlight, fill and border outline line up.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 20.dp)
            .hoverEffect(clickAction = onClick, radius = 15.dp)
            .background(color = whiteColor(), shape = RoundedCornerShape(15.dp))
            .border(width = 0.5.dp, color = cementColor(), shape = RoundedCornerShape(15.dp))
            .padding(vertical = 25.dp, horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The same twins flag chooses both painter and contentDescription, so the picture and the
        // text read by screen readers always match.
        Image(
            painter = if (twins) painterResource(R.drawable.ic_baby_cta_twins)
            else painterResource(R.drawable.ic_baby_cta_single),
            contentDescription = if (twins) stringResource(R.string.im_baby_mode_baby_twins)
            else stringResource(R.string.im_baby_mode_baby_single)
        )
        // fillMaxWidth inside the Row takes whatever width the image leaves, and the 13 dp start
        // padding keeps the text off the image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 13.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.im_baby_mode_to_baby_title),
                style = IMammaFontStyle.Body1.textStyle
            )
            // Spacer gives a fixed 5 dp gap between the title and the smaller description text.
            Spacer(Modifier.height(5.dp))
            Text(
                text = stringResource(R.string.im_baby_mode_to_baby_description),
                color = smokeColor(),
                style = IMammaFontStyle.Content2.textStyle
            )
        }
    }
}

@ExperimentalMaterialApi
@Preview
@Composable
private fun PregnancyToBabySinglePreview() {
    // Leaves twins at its default of false, so this preview shows the single-baby illustration.
    PregnancyToBaby(
        onClick = {}
    )
}

@ExperimentalMaterialApi
@Preview
@Composable
private fun PregnancyToBabyTwinsPreview() {
    // Passing twins = true shows the twins illustration and description.
    PregnancyToBaby(
        twins = true,
        onClick = {}
    )
}
