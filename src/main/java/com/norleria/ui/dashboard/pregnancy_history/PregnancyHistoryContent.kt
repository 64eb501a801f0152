/*
 * Two composables render the pregnancy history card's title and description as white text, each
 * reading its string resource and design-system text style. Neither sets its own size or position,
 * so the caller's modifier decides placement.
 */
package com.norleria.ui.dashboard.pregnancy_history

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.whiteColor
import com.norleria.ui.R

/**
 * Uses the larger Title1 style, so it reads as the heading above the description.
 */
@Composable
fun PregnancyHistoryTitle(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.im_dashboard_pregnancy_history_title),
        modifier = modifier,
        color = whiteColor(),
        style = IMammaFontStyle.Title1.textStyle,
    )
}

@Composable
fun PregnancyHistoryDescription(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.im_dashboard_pregnancy_history_description),
        modifier = modifier,
        color = whiteColor(),
        style = IMammaFontStyle.Paragraph2.textStyle,
    )
}
