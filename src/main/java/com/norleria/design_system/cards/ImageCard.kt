/*
 * Builds a clickable card with a wide image on top and caller content below it. ImageCard puts a
 * Column inside BasicCard, and the private CardImage stacks three layers in a Box: the image, a
 * darkening gradient, then the overlay. Each later layer draws over the earlier ones. editMode is
 * passed through unchanged to IMImage.
 */
package com.norleria.design_system.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.norleria.design_system.image.IMImage

@Composable
fun ImageCard(
    modifier: Modifier = Modifier,
    imageData: Any,
    clickAction: () -> Unit = {},
    imageOverlay: @Composable BoxScope.() -> Unit = {},
    bottomContent: @Composable ColumnScope.() -> Unit = {},
    editMode:Boolean= false
) {
    BasicCard(modifier = modifier, clickAction = clickAction) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CardImage(imageData = imageData, content = imageOverlay, editMode = editMode)
            bottomContent()
        }
    }
}


@Composable
private fun CardImage(
    modifier: Modifier = Modifier,
    imageData: Any,
    content: @Composable BoxScope.() -> Unit = {},
    editMode:Boolean= false
) {
    // 285/160 is about 1.78, so the height is the width divided by that, e.g. a 285 dp wide card
    // gives a 160 dp tall image.
    val ratio= 285f / 160f //circa 16:9
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio),
        contentAlignment = Alignment.TopStart
    ) {

        // Crop fills the whole box, trimming the image edges when its own ratio differs.
        IMImage(data = imageData, contentDescription = "immagine", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop, editMode = editMode)

        // Alpha rises from 0x0D to 0x40 (about 5% to 25%) from top to bottom, darkening the lower
        // edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0x0D000000),
                            Color(0x1A222222),
                            Color(0x40000000)
                        )
                    )
                )
        )

        // Drawn last so the overlay sits above the image and gradient, placed top-left by default.
        content()
    }
}
