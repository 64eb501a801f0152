/*
 * Draws a fixed-width, tappable card that shows a video thumbnail with a play icon centred over
 * it. The public composable sizes the box, attaches the hover effect and click handler, and rounds
 * its corners. A private helper loads the thumbnail through IMImage with a placeholder drawable. A
 * preview function renders the card for design-time inspection.
 */
package com.norleria.ui.dashboard.birth_video

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.animations.hoverEffect
import com.norleria.design_system.image.IMImage
import com.norleria.ui.R

@Composable
fun DashboardBirthVideo(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit
) {
    // Modifiers apply in order, so the 200 dp width is fixed before hoverEffect and the rounded
    // clip act on the box.
    Box(
        modifier = modifier
            .width(200.dp)
            .hoverEffect(clickAction = onClick, radius = 15.dp)
            .clip(RoundedCornerShape(15.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The thumbnail fills the 200 dp width, and aspectRatio 3/1.8 derives its height as 200 /
        // 1.667 = 120 dp.
        VideoImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3f / 1.8f),
            imageUrl = imageUrl
        )


        // Declared after the thumbnail, so the play icon draws on top, centred by the box's
        // contentAlignment.
        Image(
            painter = painterResource(id = R.drawable.ic_play_video_transparent),
            contentDescription = stringResource(R.string.im_dashboard_birth_video_play)
        )
    }
}

@Composable
private fun VideoImage(modifier: Modifier = Modifier, imageUrl: String, editMode: Boolean = false) {
    // The only shown caller never passes editMode, so it stays false here.
    IMImage(
        data = imageUrl,
        contentDescription = "Image",
        modifier = modifier,
        contentScale = ContentScale.Crop,
        previewPlaceholder = R.drawable.dw_placeholder_mother,
        editMode = editMode
    )
}

@Preview(name = "BirthVideo")
@Composable
private fun BirthVideoPreview() {
    // A no-op click lets the preview render without any navigation.
    DashboardBirthVideo(imageUrl = "", onClick = {})
}
