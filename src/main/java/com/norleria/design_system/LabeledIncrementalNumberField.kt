/*
 * Renders a stepper control: a title above a rounded row that holds a minus button, the current
 * value text and a plus button. The field keeps no state of its own. The caller owns the value,
 * passes it in as text, and changes it in actionMinus and actionPlus, which the buttons call
 * directly. Each enabled flag both blocks clicks and dims its icon, so a caller enforces a range
 * by turning one side off at a bound.
 */
package com.norleria.design_system

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R

/**
 * Both callbacks default to no-ops and both buttons default to enabled, so a caller that passes
 * only a title and text gets a control whose taps do nothing.
 */
@Composable
fun LabeledIncrementalNumberField(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    actionMinus: () -> Unit = {},
    actionPlus: () -> Unit = {},
    plusEnabled: Boolean = true,
    minusEnabled: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = titanColor(),
            style = IMammaFontStyle.Body1.textStyle
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.background(lunarColor(), shape = RoundedCornerShape(14.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(
                onClick = actionMinus,
                modifier = Modifier.padding(7.dp),
                enabled = minusEnabled
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_minus),
                    contentDescription = null,
                    modifier = if (minusEnabled) Modifier else Modifier.alpha(0.3f)
                )
            }
            Text(
                text = text,
                modifier =  Modifier.wrapContentWidth().weight(1f),
                style = IMammaFontStyle.Body1.textStyle
            )
            IconButton(
                onClick = actionPlus,
                modifier = Modifier.padding(7.dp),
                enabled = plusEnabled,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_add_counter),
                    contentDescription = null,
                    modifier = if (plusEnabled) Modifier else Modifier.alpha(0.3f)
                )
            }
        }
    }
}

@ThemePreviews
@Composable
private fun IMammaAmountButtonPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The preview stretches the field to full width and shows a fixed value string with the
        // default callbacks, so both buttons look enabled but do nothing.
        LabeledIncrementalNumberField(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.im_onboarding_status_settings_period_duration),
            text = "28 giorni"
        )
    }
}
