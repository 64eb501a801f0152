/*
 * Draws a one-line row with a label, a status word and a Material switch, all driven by the
 * caller's checked value. The composable keeps no state: a toggle only calls onCheckedChange, and
 * the row changes once the caller passes the new value back.
 */
package com.norleria.design_system

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R

/**
 * Default status words come from string resources, so they are resolved during composition.
 */
@Composable
fun LabeledSwitch(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean = false,
    enabled: Boolean = true,
    textChecked: String = stringResource(id = R.string.im_yes),
    textUnchecked: String = stringResource(id = R.string.im_no),
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the label all width left after the status word and switch, and it is cut
        // to one line.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = blackColor(),
            maxLines = 1,
            style = IMammaFontStyle.Body1.textStyle
        )
        // Primary color only when enabled and checked; enabled but unchecked, or disabled, gives
        // smoke.
        Text(
            modifier = Modifier.padding(horizontal = 15.dp),
            text = if (checked) textChecked else textUnchecked,
            color = if (!enabled || !checked) smokeColor() else primaryColor(),
            style = IMammaFontStyle.Body1.textStyle
        )
        // Both states use a white thumb, so only the track color tells them apart.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = primaryColor(),
                checkedThumbColor = whiteColor(),
                uncheckedTrackColor = smokeColor(),
                uncheckedThumbColor = whiteColor()
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LabeledSwitchPreview() {
    // The first row shows the unchecked default status word; the second shows checked with a
    // custom word.
    Column(Modifier.fillMaxWidth()) {
        LabeledSwitch(
            modifier = Modifier.fillMaxWidth(),
            label = "Ma tu non vendevi navi?"
        ) {}
        LabeledSwitch(
            modifier = Modifier.fillMaxWidth(),
            label = "Ma tu non vendevi navi?",
            checked = true,
            textChecked = "Forse"
        ) {}
    }
}
