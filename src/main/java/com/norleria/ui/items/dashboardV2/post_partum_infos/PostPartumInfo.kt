/*
 * Renders one info card at a fixed 285 dp width by passing its image URL, title, description and
 * click callback straight through to ImageTextCard.
 */
package com.norleria.ui.items.dashboardV2.post_partum_infos

import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norleria.design_system.cards.ImageTextCard

@ExperimentalMaterialApi
@Composable
fun PostPartumInfo(
    modifier: Modifier = Modifier,
    imageUrl: String = "",
    title: String = "Title",
    description: String = "Description",
    clickAction: () -> Unit = {},
) {
    // The 285 dp width is appended to whatever modifier the caller passes, and the trailing empty
    // lambda gives ImageTextCard no extra content.
    ImageTextCard(
        modifier = modifier
            .width(width = 285.dp),
        imageData = imageUrl,
        title = title,
        description = description,
        clickAction = clickAction
    ) { }
}
