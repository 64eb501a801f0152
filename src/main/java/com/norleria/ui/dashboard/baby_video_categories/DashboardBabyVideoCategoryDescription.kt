/*
 * Shows one full-width line of secondary text for a video category, taken from a format string
 * resource that is filled in with a count. The text uses the design system's Content2 style and
 * its smoke color. A preview takes that count from a sample category that holds two videos, so the
 * preview renders the value 2.
 */
package com.norleria.ui.dashboard.baby_video_categories

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.smokeColor
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.ui.R

/**
 * The count is passed straight in as the format argument of the string resource, and the resource
 * decides how it reads; a count of zero still renders text.
 */
@Composable
fun DashboardBabyVideoCategoryDescription(
    modifier: Modifier = Modifier,
    count: Int
) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(id = R.string.im_dashboard_baby_video_category_description, count),
        style = IMammaFontStyle.Content2.textStyle,
        color = smokeColor()
    )
}

@Preview
@Composable
private fun DashboardBabyVideoCategoryDescriptionPreview() {
    DashboardBabyVideoCategoryDescription(
        modifier = Modifier.width(200.dp),
        count = videoCategory.videos.count()
    )
}

/**
 * The two sample videos differ only in the tenth argument, 1 and 2; every other argument is an
 * empty string, false or null.
 */
private val videos = listOf(
    BusinessVideo(
        "",
        2,
        "",
        false,
        false,
        "",
        "",
        "",
        "",
        1,
        null,
        null
    ),
    BusinessVideo(
        "",
        2,
        "",
        false,
        false,
        "",
        "",
        "",
        "",
        2,
        null,
        null
    )
)
/**
 * The long first argument tests wrapping at the 200 dp preview width.
 */
private val videoCategory =
    BusinessVideoCategory(
        "Le tappe dello sviluppo che ha un titolo lungo per essere renderizzato",
        0,
        "https://via.placeholder.com/200x150",
        "",
        "",
        videos
    )
