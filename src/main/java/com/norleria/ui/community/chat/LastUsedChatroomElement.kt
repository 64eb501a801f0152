/*
 * Draws a fixed-width tile with a circular, clickable image above a one-line centered caption, and
 * provides a design-time preview of that tile.
 */
package com.norleria.ui.community.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.titanColor
import com.norleria.ui.R

@Preview
@Composable
fun LastUsedChatroomPreview() {
    // Renders the tile with a long label and edit mode on, so the preview shows both the caption
    // truncation and the image in its edit-mode state.
    LastUsedChatroomElement("", "Medium Long Label", true, { })
}

/**
 * Only the image reacts to taps; onClick is not attached to the caption. The editMode flag is
 * passed straight to the image as its loading-indicator flag.
 */
@Composable
fun LastUsedChatroomElement(icon: String, label: String, editMode: Boolean = false, onClick: () -> Unit) {
    // The 70dp width bounds both children, since each fills the column's width.
    Column(
        modifier = Modifier
            .width(70.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. The first clip comes before clickable, so the ripple stays
        // inside the circle. The aspectRatio then gives a 70 by 70 square. The 5dp padding and
        // second clip draw the picture as a 60dp circle inside that square.
        IMImage(
            data = icon,
            contentDescription = label,
            modifier = Modifier
                .fillMaxWidth()
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = onClick
                )
                .aspectRatio(1F)
                .padding(5.dp)
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Crop,
            previewPlaceholder = R.drawable.ic_profile_placeholder,
            editMode = editMode
        )
        Spacer(modifier = Modifier.height(3.dp))
        // Uses the same 5dp side padding as the image, so the text gets 60dp of width and is cut
        // to one line with an ellipsis.
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            color = titanColor(),
            style = IMammaFontStyle.Caption1.textStyle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
