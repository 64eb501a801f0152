/*
 * Shows a centered header that stacks a 36dp image above a title and a subtitle, with colors and
 * text styles taken from the design system. The caller supplies the icon, the two strings and an
 * outer modifier; the preview renders it with a drawable resource and edit mode switched on.
 */
package com.norleria.design_system.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.design_system.R
import com.norleria.design_system.blackColor
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.titanColor

/**
 * The icon has type Any and goes to IMImage unchanged as its model, and editMode is passed along
 * with it.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    icon: Any,
    title: String,
    subtitle: String,
    editMode: Boolean = false,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title also serves as the image's content description.
        IMImage(
            data = icon,
            contentDescription = title,
            modifier = Modifier.size(36.dp),
            editMode = editMode,
        )
        // Only the title has vertical padding: 20dp separates it from the image and 5dp from the
        // subtitle. Full width with centered alignment keeps wrapped lines centered.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 5.dp),
            color = blackColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Title1.textStyle
        )
        // The subtitle has no padding of its own, so the title's 5dp bottom padding is the only
        // gap between them.
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth(),
            color = titanColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Headline.textStyle
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun HeaderPreview() {
    Header(
        icon = R.drawable.ic_signup_2,
        title = "Example Title",
        subtitle = "This is a subtitle",
        editMode = true,
    )
}
