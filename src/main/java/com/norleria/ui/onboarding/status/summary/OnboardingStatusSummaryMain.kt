/*
 * Builds an onboarding status summary screen: a centered header with icon, title and subtitle, a
 * body supplied by the caller, then a confirm button and a modify button, each full width. The
 * caller fills the body through the content lambda. OnboardingStatusSummaryContent is one such
 * body, a rounded panel of three label and value rows separated by dividers. Both buttons only
 * forward to the onConfirm and onModify callbacks, so all state and navigation stay with the
 * caller. Two previews render each part with sample data.
 */
package com.norleria.ui.onboarding.status.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.cementColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.titanColor
import com.norleria.ui.R

/**
 * Lays out the summary top to bottom inside one scrollable column. The modifier is applied to the
 * outer column only, while the header, spacers and buttons use fresh modifiers.
 */
@Composable
fun OnboardingStatusSummaryMain(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    subtitle: String,
    content: @Composable () -> Unit,
    onConfirm: () -> Unit,
    onModify: () -> Unit
) {
    // Modifiers apply from outer to inner. The inset padding comes before verticalScroll, so the
    // scrollable area ends above the navigation bar and keyboard. The 30.dp horizontal padding
    // comes after it and so applies to the scrolled content.
    Column(
        modifier = modifier
            .navigationBarsWithImePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 30.dp)
    ) {
        OnboardingStatusSummaryHeader(icon = icon, title = title, subtitle = subtitle)
        Spacer(modifier = Modifier.height(height = 30.dp))
        // Content sits between two 30.dp spacers, so an empty lambda, as in the preview, still
        // leaves a 60.dp gap between header and buttons.
        content()
        Spacer(modifier = Modifier.height(height = 30.dp))
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.im_onboarding_status_settings_continue),
            style = IMammaButtonStyle.Primary,
            onClick = onConfirm
        )
        // The 20.dp spacer separates the primary and white-stroke buttons. Both take their labels
        // from string resources rather than parameters.
        Spacer(modifier = Modifier.height(height = 20.dp))
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.im_onboarding_status_settings_modify),
            style = IMammaButtonStyle.WhiteStroke,
            onClick = onModify
        )
    }
}

/**
 * Stacks the icon, title and subtitle with fixed gaps of 20.dp and 10.dp. Both texts are
 * center-aligned.
 */
@Composable
private fun OnboardingStatusSummaryHeader(icon: Painter, title: String, subtitle: String) {
    // CenterHorizontally centers the children within the column's width. This column fills the
    // available width.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = icon,
            contentDescription = stringResource(id = R.string.im_onboarding_status_settings_summary_image)
        )
        Spacer(modifier = Modifier.height(height = 20.dp))
        Text(
            text = title,
            color = blackColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Title1.textStyle
        )
        Spacer(modifier = Modifier.height(height = 10.dp))
        Text(
            text = subtitle,
            color = titanColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Paragraph2.textStyle
        )
    }
}

/**
 * Renders exactly three label and value pairs on a lunar-colored panel with 16.dp rounded corners.
 * Each pair is a row with the label in Body1 and the value in Body2.
 */
@Composable
fun OnboardingStatusSummaryContent(
    modifier: Modifier = Modifier,
    firstInfoLabel: String,
    firstInfo: String,
    secondInfoLabel: String,
    secondInfo: String,
    thirdInfoLabel: String,
    thirdInfo: String
) {
    Column(
        modifier = modifier
            .background(color = lunarColor(), shape = RoundedCornerShape(size = 16.dp))
    ) {
        // Each row is built from the caller's modifier plus 20.dp padding. With fillMaxWidth from
        // the caller, as in the preview, the row spans the panel and SpaceBetween pushes the value
        // to the right edge.
        Row(
            modifier = modifier.padding(all = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = firstInfoLabel, style = IMammaFontStyle.Body1.textStyle)
            Text(text = firstInfo, style = IMammaFontStyle.Body2.textStyle)
        }
        // 1.dp dividers go only between rows, so three rows get two dividers and the panel's
        // bottom edge has none.
        Divider(color = cementColor(), thickness = 1.dp)
        Row(
            modifier = modifier.padding(all = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = secondInfoLabel, style = IMammaFontStyle.Body1.textStyle)
            Text(text = secondInfo, style = IMammaFontStyle.Body2.textStyle)
        }
        Divider(color = cementColor(), thickness = 1.dp)
        Row(
            modifier = modifier.padding(all = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = thirdInfoLabel, style = IMammaFontStyle.Body1.textStyle)
            Text(text = thirdInfo, style = IMammaFontStyle.Body2.textStyle)
        }
    }
}

@Composable
@Preview
private fun OnboardingStatusSummaryMainPreview() {
    // Previews the frame with an empty content slot and no-op callbacks. This shows the header and
    // the two buttons alone.
    OnboardingStatusSummaryMain(
        icon = painterResource(id = R.drawable.ic_fertility),
        title = stringResource(id = R.string.im_onboarding_status_settings_summary_fertility_title),
        subtitle = stringResource(id = R.string.im_onboarding_status_settings_summary_fertility_subtitle),
        content = { },
        onConfirm = { },
        onModify = { }
    )
}

@Composable
@Preview
fun OnboardingStatusSummaryContentPreview() {
    // Passes fillMaxWidth, which also reaches each row through the shared modifier.
    OnboardingStatusSummaryContent(
        modifier = Modifier.fillMaxWidth(),
        firstInfoLabel = "First information",
        firstInfo = "My first info",
        secondInfoLabel = "Second information",
        secondInfo = "My second info",
        thirdInfoLabel = "Third information",
        thirdInfo = "My third info"
    )
}
