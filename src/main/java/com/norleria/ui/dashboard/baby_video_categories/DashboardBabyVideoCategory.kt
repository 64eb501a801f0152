/*
 * Lays out one dashboard card for a video category: an image on top, then a one-line title and a
 * description built from the category's video count, stacked in a 250 dp column. The same category
 * object flows down to each child, and a tap on the image comes back out as a call to onClick that
 * carries that category. A preview at the end renders the card with sample data in edit mode.
 */
package com.norleria.ui.dashboard.baby_video_categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory

// Sample data for the preview.
private val videos = listOf(
    BusinessVideo("", 2, "", false, false, "", "", "", "", 1L, null, null),
    BusinessVideo("", 2, "", false, false, "", "", "", "", 2L, null, null)
)

/**
 * Preview sample whose long title exercises the single-line truncation of the title; its videos
 * list has two entries, so the description receives 2.
 */
private val videoCategory = BusinessVideoCategory(
    "Le tappe dello sviluppo che ha un titolo lungo per essere renderizzato",
    0,
    "https://via.placeholder.com/200x150",
    "",
    "",
    videos
)

@ExperimentalMaterialApi
@Composable
fun DashboardBabyVideoCategory(
    modifier: Modifier = Modifier,
    videoCategory: BusinessVideoCategory,
    aspectRatio: Float = 5f/3f,
    shape: Shape = RoundedCornerShape(15.dp),
    onClick: (BusinessVideoCategory) -> Unit = {},
    editMode: Boolean = false
) {

    // The 250 dp width is chained onto the caller's modifier rather than replacing it, so whatever
    // the caller passes still applies.
    Column(
        modifier = modifier.width(250.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image gets a lambda that closes over videoCategory, so its callback needs no
        // argument while the outer onClick still receives the category.
        DashboardBabyVideoCategoryImage(
            modifier = Modifier,
            videoCategory = videoCategory,
            aspectRatio = aspectRatio,
            shape = shape,
            onClick = { onClick.invoke(videoCategory) },
            editMode = editMode
        )
        Spacer(modifier = Modifier.height(5.dp))
        DashboardBabyVideoCategoryTitle(
            modifier = Modifier,
            title = videoCategory.category
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Only the number of videos is passed, not the list itself.
        DashboardBabyVideoCategoryDescription(
            modifier = Modifier,
            count = videoCategory.videos.size
        )
    }

}

@ExperimentalMaterialApi
@Composable
@Preview(
    name = "Dashboard Baby Video Category",
    widthDp = 500
)
private fun DashboardBabyVideoCategoryPreview() {
    DashboardBabyVideoCategory(
        modifier = Modifier,
        videoCategory = videoCategory,
        editMode = true
    )
}
