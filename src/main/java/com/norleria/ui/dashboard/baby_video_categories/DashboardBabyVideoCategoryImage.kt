/*
 * Draws a category's image as a clickable card with a fixed aspect ratio, clipped to a shape, with
 * a darkening gradient laid over it. The outer Box takes the available width and derives its
 * height from the ratio. The cropped image then fills that box, and the gradient Box is declared
 * after it, so it draws on top. A preview renders the card from a sample two-video category in
 * edit mode.
 */
package com.norleria.ui.dashboard.baby_video_categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.animations.hoverEffect
import com.norleria.design_system.image.IMImage
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.ui.R

/**
 * Height follows width: at the default 5/3 ratio, a 300 dp wide card is 180 dp tall. Whatever
 * shape is passed, hoverEffect always receives 15 dp, which equals the radius of the default
 * shape.
 */
@ExperimentalMaterialApi
@Composable
fun DashboardBabyVideoCategoryImage(
    modifier: Modifier = Modifier,
    videoCategory: BusinessVideoCategory,
    aspectRatio: Float = 5f / 3f,
    shape: Shape = RoundedCornerShape(15.dp),
    onClick: () -> Unit = {},
    editMode: Boolean = false
) {
    // Order matters here: fillMaxWidth must come before aspectRatio, which derives the height from
    // that width. hoverEffect is chained before clip, so the clip only applies to the modifiers
    // that follow it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .hoverEffect(
                onClick,
                15.dp
            )
            .clip(shape),
        contentAlignment = Alignment.TopStart
    ) {
        // The slug serves as the content description. Crop scales the image to cover the whole
        // card and, with Center alignment, trims the edges evenly. editMode is passed through
        // unchanged.
        IMImage(
            data = videoCategory.image,
            contentDescription = videoCategory.slug,
            modifier = Modifier
                .fillMaxSize()
                .clip(shape),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            previewPlaceholder = R.drawable.dw_tool_album_preview,
            editMode = editMode
        )
        // Alpha rises from 0.05 at 5% of the height to 0.25 at 95%, darkening toward the bottom;
        // outside those stops the end colors are held. Passing the same shape keeps the overlay's
        // corners aligned with the clipped image.
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    0.05f to Color.Black.copy(alpha = 0.05f),
                    0.95f to Color.Black.copy(alpha = 0.25f)
                ),
                shape = shape
            )
        )
    }
}

@ExperimentalMaterialApi
@Preview
@Composable
private fun DashboardBabyVideoCategoryImagePreview() {
    // The ratio, shape and click handler keep their defaults, so clicking the card does nothing.
    DashboardBabyVideoCategoryImage(modifier = Modifier, videoCategory = videoCategory, editMode = true)
}

/**
 * These are the same two sample videos, differing only in the tenth argument.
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
private val videoCategory =
    BusinessVideoCategory(
        "Le tappe dello sviluppo che ha un titolo lungo per essere renderizzato",
        0,
        "https://via.placeholder.com/200x150",
        "",
        "",
        videos
    )
/**
 * The list holds five references to one category object, not five separate copies.
 */
private val videoCategories =
    listOf(videoCategory, videoCategory, videoCategory, videoCategory, videoCategory)
