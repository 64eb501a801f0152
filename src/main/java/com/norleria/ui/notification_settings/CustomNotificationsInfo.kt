/*
 * Shows one informational row for the notification settings screen: a gray info icon, a 10dp gap,
 * then a localized description of custom notifications. The icon and text come from app resources,
 * and the text is styled with the design system's color and font. The caller's modifier is
 * extended with fixed padding, and a preview renders it with defaults.
 */
package com.norleria.ui.notification_settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.titanColor
import com.norleria.ui.R

@Composable
fun CustomNotificationsInfo(
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes first, so any size or offset it sets applies outside the 20dp
    // horizontal and 15dp vertical padding; top alignment keeps the icon level with the first text
    // line when the description wraps.
    Row(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_gray),
            contentDescription = stringResource(id = R.string.im_notification_settings_custom_icon)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // fillMaxWidth takes only the width left after the icon and spacer, so long text wraps
        // within the row.
        Text(
            text = stringResource(id = R.string.im_notification_settings_custom_description),
            modifier = Modifier.fillMaxWidth(),
            color = titanColor(),
            style = IMammaFontStyle.Content2.textStyle
        )
    }
}

@Preview
@Composable
private fun CustomNotificationsInfoPreview() {

    CustomNotificationsInfo()
}
