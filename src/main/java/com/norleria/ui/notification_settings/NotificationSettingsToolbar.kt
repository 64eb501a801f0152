/*
 * Supplies the title slot of the notification settings toolbar as a composable lambda with a
 * BoxScope receiver, so a toolbar that hosts a Box can invoke it directly. The Row fills that box
 * and centres its single Text both vertically and horizontally.
 */
package com.norleria.ui.notification_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.ui.R

// Centered title shown inside the notification settings toolbar
val notificationSettingsToolbarTitle: @Composable BoxScope.() -> Unit =
    {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The title comes from string resources, so it follows the device language, and
            // TextAlign.Center keeps wrapped lines centred as well.
            Text(
                text = stringResource(id = R.string.im_notification_settings),
                style = IMammaFontStyle.Title2.textStyle,
                textAlign = TextAlign.Center
            )
        }
    }

/*
 * Wraps the shared Toolbar with notificationSettingsToolbarTitle as its title and passes backAction through
 * to it unchanged.
 */

@Composable
fun NotificationSettingsToolbar(
    backAction: () -> Unit
) {
    Toolbar(
        title = notificationSettingsToolbarTitle,
        backAction = backAction,
    )
}
