/*
 * Wraps a labeled switch in a column with 20dp of space above and below, forming one entry of the
 * notification settings list. It keeps no state: checked and checkChanged go straight to
 * LabeledSwitch, so the caller owns the value.
 */
package com.norleria.ui.notification_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.LabeledSwitch
import com.norleria.ui.R

@Composable
fun Notification(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    checkChanged: (Boolean) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        // Only the switch gets the 20dp horizontal inset; the spacers and the caller's modifier
        // span the column.
        LabeledSwitch(
            modifier = Modifier.padding(horizontal = 20.dp),
            label = label ,
            checked = checked,
            onCheckedChange = checkChanged
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Preview
@Composable
private fun NotificationPreview() {

    // The empty callback never feeds a new value back, so the preview switch stays checked.
    Notification(
        label = stringResource(id = R.string.im_notification_settings_custom_notifications),
        checked = true,
        checkChanged = { }
    )
}
