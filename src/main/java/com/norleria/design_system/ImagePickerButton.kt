/*
 * Draws a square, rounded image-picker button in Compose that always shows an add-photo icon and,
 * when an image model is given, lays that image over the icon, cropped to fill the button. The
 * preview shows one empty button and one holding a placeholder drawable, both in edit mode. The
 * enabled flag sets the background and whether clicks reach the callback; a set image removes the
 * border and its inset.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple and IndicationInstance are deprecated at error level in the served Compose 1.7; they still work
package com.norleria.design_system

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norleria.design_system.image.IMImage

@Composable
fun ImagePickerButtonPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ImagePickerButton(onClick = { }, editMode = true)
        ImagePickerButton(
            image = com.imamma.design_system.R.drawable.ic_profile_placeholder,
            onClick = { },
            editMode = true
        )
    }
}

@Composable
fun ImagePickerButton(
    modifier: Modifier = Modifier,
    image: Any? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    editMode: Boolean = false,
    buttonSize: Dp = 44.dp,
    iconSize: Dp = 20.dp,
) {
    // Remembered so the same interaction source, and with it any running ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val buttonShape = RoundedCornerShape(14.dp)
    // The border is only drawn while no image is selected
    val borderWidth = if (image != null) {
        0.dp
    } else {
        1.5.dp
    }
    // Bounded keeps the ripple inside the clipped rounded shape instead of spreading past the
    // button.
    val indication = rememberRipple(
        bounded = true,
    )
    val background = if (enabled) whiteColor() else disabledFieldColor()

    // Modifier order matters: the border is drawn before clipping, so it stays on the outer edge.
    // The clip bounds the ripple and background to the 14dp corners. The padding equals the border
    // width, so with no image the content is inset by 1.5dp, while an image has no inset and fills
    // the full 44dp.
    Box(
        modifier = modifier
            .size(buttonSize)
            .aspectRatio(1f)
            .border(
                border = BorderStroke(borderWidth, cementColor()),
                shape = buttonShape
            )
            .clip(buttonShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { if (enabled) onClick() }
            )
            .background(background)
            .padding(borderWidth),
        contentAlignment = Alignment.Center
    ) {
        // The icon is composed first, so an image composed after it paints on top and hides it.
        IMImage(
            data = com.imamma.design_system.R.drawable.ic_add_photo_community_v2,
            contentDescription = "Foto",
            modifier = Modifier.size(iconSize),
            alignment = Alignment.Center,
            contentScale = ContentScale.None,
            editMode = editMode,
        )
        if (image != null) {
            IMImage(
                data = image,
                contentDescription = "Foto",
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                editMode = editMode,
            )
        }
    }
}
