/*
 * Shows the one-line heading for the baby video categories row. The text comes from string
 * resources, and an ellipsis cuts it if it is too long.
 */
package com.norleria.ui.dashboard.baby_video_categories

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.titanColor
import com.norleria.design_system.IMammaFontStyle
import com.norleria.ui.R

@Composable
fun DashboardBabyVideoCategoriesTitle(modifier: Modifier = Modifier) {

    // The padding is appended to the caller's modifier, so it applies inside any padding the
    // caller set. Its 25 dp matches the row's start padding, which keeps the heading lined up with
    // the first card.
    val customModifier = modifier.padding(start = 25.dp)

    val text = stringResource(id = R.string.im_dashboard_baby_video_categories_title)

    Text(
        modifier = customModifier,
        color = titanColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = IMammaFontStyle.Title3.textStyle,
        text = text,
    )
}
@Preview
@Composable
private fun DashboardBabyVideoCategoriesTitlePreview() {
    DashboardBabyVideoCategoriesTitle()
}
