/*
 * Wraps the shared Toolbar with notificationSettingsToolbarTitle as its title and passes backAction through
 * to it unchanged.
 */
package com.norleria.ui.notification_settings

import androidx.compose.runtime.Composable

import com.norleria.design_system.toolbar.Toolbar

@Composable
fun NotificationSettingsToolbar(
    backAction: () -> Unit
) {
    Toolbar(
        title = notificationSettingsToolbarTitle,
        backAction = backAction,
    )
}
