/*
 * Renders the dashboard's section of baby video categories as a title above a horizontally
 * scrolling row of category cards. The column stacks a 30 dp gap, the title, a 15 dp gap, the lazy
 * row and a closing 30 dp gap. Each category in the list becomes one DashboardBabyVideoCategory,
 * and every card gets the same click callback and edit flag. The preview passes in a fixed sample
 * list.
 */
package com.norleria.ui.dashboard.baby_video_categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory

/**
 * Sample category that only the preview uses; its long title shows how a card handles lengthy
 * text.
 */
private val videoCategory = BusinessVideoCategory(
    "Le tappe dello sviluppo che ha un titolo lungo per essere renderizzato",
    0,
    "https://via.placeholder.com/200x150",
    "",
    "",
    listOf(
        BusinessVideo("", 2, "", false, false, "", "", "", "", 1L, null, null),
        BusinessVideo("", 2, "", false, false, "", "", "", "", 2L, null, null)
    )
)

/**
 * Repeating one instance is harmless, because the row tells items apart by their position, not by
 * identity.
 */
private val videoCategories = listOf(
    videoCategory,videoCategory,videoCategory,videoCategory,videoCategory
)


@ExperimentalMaterialApi
@Composable
fun DashboardBabyVideoCategories(modifier: Modifier = Modifier,videos: List<BusinessVideoCategory>, onClick: (BusinessVideoCategory) -> Unit = {}, editMode: Boolean = false) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ) {
        Spacer(Modifier.height(30.dp))
        DashboardBabyVideoCategoriesTitle()
        Spacer(Modifier.height(15.dp))
        // The 25 dp side padding matches the title's start padding, so the first card lines up
        // with the heading text; the cards sit 20 dp apart.
        LazyRow(contentPadding = PaddingValues(start = 25.dp, end = 25.dp), horizontalArrangement = Arrangement.spacedBy(20.dp), modifier = Modifier) {
            // An empty list still shows the title and spacers above an empty row.
            items(videos.count()) { index ->
                val video = videos[index]
                DashboardBabyVideoCategory(
                    videoCategory = video,
                    onClick = onClick,
                    editMode = editMode
                )
            }
        }
        Spacer(Modifier.height(30.dp))
    }
}


@ExperimentalMaterialApi
@Preview
@Composable
private fun DashboardBabyVideosCategoriesPreview() {
    DashboardBabyVideoCategories(modifier = Modifier, videos = videoCategories, editMode = true)
}
