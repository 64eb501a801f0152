/*
 * Draws a 32dp round avatar for the switch toolbar from a navigation bar model, converting its
 * thumbnail with getData and falling back to a placeholder chosen by the model's child flag. Each
 * avatar is pushed in from the start by 16dp times its index.
 */
package com.norleria.ui.switch_

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norleria.design_system.image.IMImage
import com.norleria.imamma.app_mode_switch.models.NavigationBarModel
import com.norleria.ui.getData
import com.norleria.ui.getPlaceholderThumbnail

@Composable
fun SwitchToolbarUserRound(model: NavigationBarModel, index: Int) {
    BabyImage(index, getData(model.thumbnail), child = model.isChild)
}

@Composable
fun BabyImage(index: Int, imageData: Any?, child: Boolean) {
    // Modifier order matters here. The first clip and white background make a 32dp white disc,
    // then the 2dp inner padding and second clip fit the image inside it, leaving a 2dp white
    // ring.
    IMImage(
        data = imageData ?: getPlaceholderThumbnail(child),
        contentDescription = "User Image Icon",
        modifier = Modifier
            .padding(start = 16.dp * index)
            .size(32.dp)
            .clip(CircleShape)
            .background(Color.White)
            .padding(2.dp)
            .clip(CircleShape)
    )
}
