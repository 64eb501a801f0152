/*
 * Draws a category title as a single line of body text in the design system's black, cut off with
 * an ellipsis when it is wider than the space it gets. A preview feeds it a long sample title
 * inside a narrow box to show that truncation.
 */
package com.norleria.ui.dashboard.baby_video_categories

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.blackColor
import com.norleria.design_system.IMammaFontStyle
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory

// Sample data for the preview.
private val videos = listOf(
    BusinessVideo("", 2, "", false, false, "", "", "", "", 1L, null, null),
    BusinessVideo("", 2, "", false, false, "", "", "", "", 2L, null, null)
)

private val videoCategory = BusinessVideoCategory(
    "Le tappe dello sviluppo che ha un titolo lungo per essere renderizzato",
    0,
    "https://via.placeholder.com/200x150",
    "",
    "",
    videos
)

@Composable
fun DashboardBabyVideoCategoryTitle(
    modifier: Modifier = Modifier,
    title: String
) {
    // softWrap set to false together with maxLines 1 keeps the text on one line, and fillMaxWidth
    // makes the parent's width the limit where the ellipsis starts.
    Text(
        modifier = modifier
            .fillMaxWidth(),
        text = title,
        color = blackColor(),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = IMammaFontStyle.Body1.textStyle
    )
}

@Composable
@Preview(
    name = "Dashboard Baby Video Category Title",
    widthDp = 300
)
/**
 * Limiting the title to 200 dp inside the 300 dp preview gives the long sample title a narrow box
 * to be truncated in.
 */
private fun DashboardBabyVideoCategoryTitlePreview() {
    DashboardBabyVideoCategoryTitle(
        modifier = Modifier.width(200.dp),
        title = videoCategory.category
    )
}
