/*
 * Draws a rounded white card with a close icon in its top-right corner and, below it, a row with a
 * title and description on the left and an illustration on the right. ModeSwitcher builds the card
 * frame, passes onClick to the whole card through hoverEffect and passes onClose only to
 * CloseButton. ModeSwitcherContent lays out the texts and the image, and ModeSwitcherContentTexts
 * stacks the two strings. Nothing holds state: all content comes from resources, and the previews
 * render each level on its own.
 */
package com.norleria.ui.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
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
fun ModeSwitcher(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {

    // Modifier order matters here: the caller's modifier and the 25/20 dp padding come before
    // hoverEffect, background and border. So that margin stays outside the visible card and its
    // hover area. Background, border and hoverEffect all use a 15 dp radius so their outlines line
    // up.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 20.dp)
            .hoverEffect(clickAction = onClick, radius = 15.dp)
            .background(
                color = whiteColor(),
                shape = RoundedCornerShape(15.dp)
            )
            .border(
                width = 0.5.dp,
                color = cementColor(),
                shape = RoundedCornerShape(15.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // align(End) overrides the Column's Start alignment for this child only, pushing the icon
        // to the right edge.
        CloseButton(
            modifier = Modifier.align(Alignment.End),
            onClick = onClose
        )
        ModeSwitcherContent()

    }

}

@Composable
private fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // Padding comes before clickable, so the 10 dp offset is not part of the tap target; only the
    // icon's own bounds respond.
    Column(
        modifier = modifier
            .padding(top = 10.dp, end = 10.dp)
            .clickable(role = Role.Button, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        
        Image(
            painter = painterResource(id = R.drawable.ic_close_alert),
            contentDescription = stringResource(R.string.im_mode_switch_close)
        )
        
    }

}

@Composable
private fun ModeSwitcherContent(
    modifier: Modifier = Modifier,
) {

    // SpaceBetween pins the texts to the start and the image to the end. Bottom alignment lines up
    // the image's base with the bottom of the text column's 20 dp padding, so the texts sit 20 dp
    // above the image's lower edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                end = 30.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {

        ModeSwitcherContentTexts(
            modifier = Modifier
                .padding(bottom = 20.dp)
        )
        // Keeps at least 25 dp between texts and image even when long text fills the row.
        Spacer(modifier = Modifier.width(25.dp))
        // The ratio is width over height, so 63 dp wide gives about 63 / 0.931 ≈ 67.7 dp tall.
        // Crop fills that box, and BottomEnd anchoring means any excess is trimmed from the top
        // and left.
        Image(
            modifier = Modifier
                .width(63.dp)
                .aspectRatio(ratio = .931f),
            painter = painterResource(id = R.drawable.dw_device_switch),
            contentDescription = stringResource(id = R.string.im_mode_switch_image_description),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomEnd,
        )

    }

}

@Composable
private fun ModeSwitcherContentTexts(
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(id = R.string.im_mode_switch_title),
            style = IMammaFontStyle.Body1.textStyle
        )
        // Fixed 5 dp gap between the title and the grey description.
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = stringResource(id = R.string.im_mode_switch_description),
            style = IMammaFontStyle.Content2.textStyle,
            color = smokeColor()
        )

    }

}

@ExperimentalMaterialApi
@Preview
@Composable
private fun ModeSwitcherPreview() {

    // Empty callbacks let the preview render the full card with no behaviour attached.
    ModeSwitcher(
        modifier = Modifier,
        onClick = {

        },
        onClose = {

        }
    )

}

@Preview
@Composable
private fun ModeSwitcherContentPreview() {

    ModeSwitcherContent()

}

@Preview
@Composable
private fun ModeSwitcherContentTextsPreview() {

    ModeSwitcherContentTexts()

}
