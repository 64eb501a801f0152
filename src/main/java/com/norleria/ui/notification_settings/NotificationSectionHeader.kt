/*
 * Renders a section heading: a text label framed above and below by a 1 dp divider and 16 dp of
 * space, all on a lunarColor background, with colours and text style taken from the design system.
 */
package com.norleria.ui.notification_settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.cementColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.titanColor

@Composable
fun NotificationSectionHeader(
    modifier: Modifier = Modifier,
    text: String
) {
    // The background is set on this Column, while the caller's modifier goes only to the Text, so
    // a passed modifier changes the label and not the dividers or background.
    Column(
        modifier = Modifier.background(lunarColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(color = cementColor(), thickness = 1.dp)

        Spacer(modifier = Modifier.height(16.dp))

        // fillMaxWidth makes the label take the full width its parent offers.
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            style = IMammaFontStyle.Body1.textStyle,
            color = titanColor(),
        )

        Spacer(modifier = Modifier.height(16.dp))

        Divider(color = cementColor(), thickness = 1.dp)
    }
}

@Composable
@Preview
private fun SectionHeaderPreview() {
    NotificationSectionHeader(text = "Profilazione")
}
