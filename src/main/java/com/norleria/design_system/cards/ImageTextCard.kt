/*
 * Builds a card from ImageCard's image and overlay plus a text block with a title and a short
 * description; ImageCard gets the click action, overlay, text block and edit flag and handles the
 * rest.
 */
package com.norleria.design_system.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.smokeColor

/**
 * The title is held to one line and the description to two, which ends in an ellipsis when longer.
 * Both texts use 15dp side padding, with a 5dp gap between them and 15dp below. Callers that omit
 * title or description show the sample default text.
 */
@Composable
fun ImageTextCard(
    modifier: Modifier = Modifier,
    imageData: Any,
    title: String = "Body1 Black",
    description: String = "Il tema alimentazione in gravidanza è importantissimo sin dalle prime settimane di…",
    clickAction: () -> Unit = {},
    editMode: Boolean = false,
    imageOverlay: @Composable BoxScope.() -> Unit = {}
) = ImageCard(modifier, imageData, clickAction, imageOverlay, {

    //Title
    Text(
        modifier = Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
        text = title,
        style = IMammaFontStyle.Body1.textStyle,
        color = blackColor(),
        maxLines = 1
    )

    //Description
    Text(
        modifier = Modifier.padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 15.dp),
        text = description,
        style = IMammaFontStyle.Content1.textStyle,
        color = smokeColor(),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )

}, editMode)
