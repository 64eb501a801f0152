/*
 * Renders a video card in one of three layouts, picked by a VideoCardSize passed to Video. Each
 * variant combines the same two helpers: VideoImage, a rounded, cropped image that receives the
 * click callback, and VideoLabel, a pill-shaped tag. Only the image reacts to clicks, so the label
 * and text areas do nothing when tapped. The Large variant alone shows the description and a
 * centered play icon, and Small and Medium accept no description at all. The previews call the
 * private variants directly.
 */
package com.norleria.ui.videos

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.cementColor
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.smokeColor
import com.norleria.design_system.utils.rippleClickable
import com.norleria.ui.R

/**
 * Dispatches to the layout for videoCardSize, passing the same modifier through, so callers size
 * and position whichever variant is chosen; description is only forwarded in the Large case and is
 * otherwise ignored.
 */
@Composable
fun Video(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    imageUrl: String,
    label: String,
    videoCardSize: VideoCardSize,
    clickAction: () -> Unit,
) {
    when (videoCardSize) {
        VideoCardSize.Small -> SmallVideo(modifier, imageUrl, title, label, clickAction)
        VideoCardSize.Medium -> MediumVideo(modifier, imageUrl, title, label, clickAction)
        VideoCardSize.Large -> LargeVideo(modifier, imageUrl, title, description, label, clickAction)
    }
}

@Composable
private fun SmallVideo(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    label: String,
    clickAction: () -> Unit,
) {
    // The row has a fixed 75dp height, which the image and the text column fill vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(75.dp),
    ) {
        // With a 75dp height, a 1.5333 width-to-height ratio corresponds to an image 115dp wide.
        VideoImage(
            modifier = Modifier
                .aspectRatio(1.5333333333333333f)
                .fillMaxHeight(),
            imageUrl = imageUrl,
            roundedCornerShapeDp = 10.dp,
            clickAction = clickAction,
        )
        // weight(1f) gives the text column whatever width the image leaves, and the 15dp start
        // padding separates it from the image.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(start = 15.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            VideoLabel(modifier = Modifier, label = label)
            // The title is capped at two lines and ends in an ellipsis when longer, which keeps it
            // inside the fixed row height.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                style = IMammaFontStyle.Content1.textStyle,
                text = title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun MediumVideo(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    label: String,
    clickAction: () -> Unit,
) {
    // The card width is fixed at 200dp, so this variant stays the same size whatever space the
    // parent offers.
    Column(
        modifier = modifier.width(200.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // At 200dp wide with a 1.6667 ratio, the image is 120dp tall.
        VideoImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.6666666666666667f),
            imageUrl = imageUrl,
            roundedCornerShapeDp = 15.dp,
            clickAction = clickAction,
        )
        VideoLabel(modifier = Modifier.padding(top = 20.dp), label = label)
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            style = IMammaFontStyle.Content1.textStyle,
            text = title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun LargeVideo(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    description: String,
    label: String,
    clickAction: () -> Unit,
) {
    // This variant spans the full width, so its image height scales with the parent: a 300dp width
    // gives a 180dp-tall image.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The Box stacks its children in order, so the play icon is drawn after the image, on top
        // of it and centered.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            VideoImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.6666666666666667f),
                imageUrl = imageUrl,
                roundedCornerShapeDp = 15.dp,
                clickAction = clickAction,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_play_video_transparent),
                contentDescription = "Play",
            )
        }
        VideoLabel(modifier = Modifier.padding(top = 20.dp), label = label)
        // Unlike the other variants, the title has no line limit and wraps to as many lines as it
        // needs.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            style = IMammaFontStyle.Paragraph1.textStyle,
            text = title,
        )
        // The description is drawn in the muted smokeColor, below the title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            style = IMammaFontStyle.Paragraph2.textStyle,
            text = description,
            color = smokeColor()
        )
    }
}

@Composable
private fun VideoLabel(modifier: Modifier = Modifier, label: String) {
    // The background is applied before the padding, so the rounded cementColor fill also covers
    // the 8dp by 4dp padding around the text.
    Text(
        modifier = modifier
            .background(cementColor(), RoundedCornerShape(13.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = IMammaFontStyle.Footnote1.textStyle,
        text = label,
    )
}

@Composable
private fun VideoImage(
    modifier: Modifier,
    imageUrl: String,
    roundedCornerShapeDp: Dp,
    clickAction: () -> Unit,
    editMode: Boolean = false,
) {
    // The clip comes before rippleClickable, so the click ripple stays inside the rounded corners.
    // ContentScale.Crop fills the given bounds and cuts off any overflow. editMode is forwarded as
    // given, and every caller in this file leaves it false.
    IMImage(
        data = imageUrl,
        contentDescription = "Image",
        modifier = modifier
            .clip(RoundedCornerShape(roundedCornerShapeDp))
            .rippleClickable(clickAction),
        contentScale = ContentScale.Crop,
        previewPlaceholder = R.drawable.dw_placeholder_mother,
        editMode = editMode,
    )
}

@Preview
@Composable
private fun SmallVideoPreview() {
    // The call uses the default Modifier, so the card's size comes only from the variant's own
    // fixed dimensions.
    SmallVideo(
        title = "Very long title that should wrap to the next line",
        imageUrl = "",
        label = "Text",
        clickAction = {},
    )
}

@Preview
@Composable
private fun MediumVideoPreview() {
    MediumVideo(
        title = "Very long title that should wrap to the next line",
        imageUrl = "",
        label = "Text",
        clickAction = {},
    )
}

@Preview
@Composable
private fun LargeVideoPreview() {
    // The long description shows how the unlimited-height text wraps in the full-width layout.
    LargeVideo(
        title = "Very long title that should wrap to the next line",
        description = "Very long title that should wrap to the next line, very long title that should wrap to the next line, very long title that should wrap to the next line",
        imageUrl = "",
        label = "Text",
        clickAction = {},
    )
}
