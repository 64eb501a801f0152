/*
 * Renders a closable, scrollable welcome screen: a close button pinned to the top-right corner,
 * layered with a column holding an illustration, a subtitle, three feature rows and a
 * caller-supplied primary button. WelcomeInfo owns the outer layout and both callbacks.
 * WelcomeInfoContent builds the fixed illustration, subtitle and rows from drawable and string
 * resources. WelcomeInfoRow lays out one icon beside a title and subtitle. No state is kept beyond
 * the scroll position.
 */
package com.norleria.ui.onboarding.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.CloseButton
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.smokeColor
import com.norleria.design_system.titanColor
import com.norleria.ui.R

@Composable
fun WelcomeInfo(
    modifier: Modifier = Modifier,
    primaryButtonText: String,
    primaryButtonAction: () -> Unit,
    onCloseAction: () -> Unit,
) {
    // Box draws later children above earlier ones, so the Column is layered over the close button
    // rather than stacked below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The button's top edge is 15dp down and it is 36dp tall, so it reaches 51dp from the top.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 15.dp, end = 15.dp)
                .height(36.dp)
                .width(36.dp),
            onClick = onCloseAction,
        )
        // Padding comes before verticalScroll, so the 40dp side inset stays fixed while the
        // content inside it scrolls. rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reserves top space so the illustration starts roughly below the close button, which
            // ends 51dp down.
            Spacer(modifier = Modifier.height(50.dp))
            WelcomeInfoContent()
            Spacer(modifier = Modifier.height(30.dp))
            // fillMaxWidth stretches the button across the column's width inside the 40dp side
            // padding.
            IMammaButton(
                modifier = Modifier.fillMaxWidth(),
                text = primaryButtonText,
                onClick = primaryButtonAction,
            )
            // Leaves 30dp under the button when the column is scrolled to its end.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

@Composable
private fun WelcomeInfoContent(
    modifier: Modifier = Modifier,
) {
    // Centre alignment applies to each wrap-content child separately, so the three rows are each
    // centred on their own width and share a left edge only when their widths match.
    Column(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_welcome),
            contentDescription = stringResource(R.string.im_welcome_image)
        )
        Text(
            text = stringResource(R.string.im_welcome_subtitle),
            color = smokeColor(),
            fontWeight = FontWeight.Normal,
            style = IMammaFontStyle.Title1.textStyle,
        )

        // The first row sits 60dp below the subtitle. The next two rows use 40dp gaps between
        // rows.
        WelcomeInfoRow(
            modifier = Modifier.padding(top = 60.dp),
            painter = painterResource(id = R.drawable.ic_fertility_mode),
            rowTitle = stringResource(R.string.im_welcome_fertility),
            rowSubtitle = stringResource(R.string.im_welcome_fertility_subtitle),
        )

        WelcomeInfoRow(
            modifier = Modifier.padding(top = 40.dp),
            painter = painterResource(id = R.drawable.ic_pregnancy_mode),
            rowTitle = stringResource(R.string.im_welcome_pregnancy),
            rowSubtitle = stringResource(R.string.im_welcome_pregnancy_subtitle),
        )

        WelcomeInfoRow(
            modifier = Modifier.padding(top = 40.dp),
            painter = painterResource(id = R.drawable.ic_baby_mode),
            rowTitle = stringResource(R.string.im_welcome_baby),
            rowSubtitle = stringResource(R.string.im_welcome_baby_subtitle),
        )
    }
}

/**
 * Shows an icon on the left and a title with a subtitle in a second column 20dp to its right. Top
 * alignment lines the icon up with the top of the title.
 */
@Composable
private fun WelcomeInfoRow(
    modifier: Modifier = Modifier,
    painter: Painter,
    rowTitle: String,
    rowSubtitle: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every row passes the same content description, whichever icon it shows.
            Image(
                painter = painter,
                contentDescription = stringResource(R.string.im_welcome_info_feature_image)
            )
        }

        Column(
            modifier = Modifier.padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = rowTitle,
                style = IMammaFontStyle.Title2.textStyle
            )

            // The subtitle sits 5dp under the title in titanColor. The title keeps the style's
            // default colour.
            Text(
                text = rowSubtitle,
                modifier = Modifier.padding(top = 5.dp),
                color = titanColor(),
                style = IMammaFontStyle.Content1.textStyle
            )
        }
    }
}

/**
 * The preview wires both callbacks to empty lambdas and takes the button label from a string
 * resource.
 */
@Preview
@Composable
private fun BottomWelcomeInfoPreview() {
    WelcomeInfo(
        primaryButtonText = stringResource(id = R.string.im_welcome_understood),
        primaryButtonAction = {},
        onCloseAction = {}
    )
}
