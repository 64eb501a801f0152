/*
 * Renders a stateless code-entry block: a centered single-line input, an explanatory message and a
 * send button, stacked top to bottom. The caller owns all state. It passes the current otpValue in
 * and gets every edit back through onOtpChange, so the field shows only what the caller hands
 * back. The two enable flags and the optional timer value set the field and the button
 * independently of each other.
 */
package com.norleria.design_system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.editField.BasicEditField
import com.imamma.resources.R

/**
 * onOtpChange defaults to a no-op, so a caller that omits it gets a field whose text never changes
 * when typed into.
 */
@Composable
fun OtpField(
    modifier: Modifier = Modifier,
    otpValue: String,
    editEnabled: Boolean = true,
    sendEnabled: Boolean = true,
    timerValue: Long? = null,
    onOtpSendClicked: () -> Unit,
    onOtpChange: (String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicEditField(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = lunarColor(),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 20.dp, vertical = 15.dp),
            enabled = editEnabled,
            singleLine = true,
            maxLines = 1,
            text = otpValue,
            hint = stringResource(R.string.im_otpfield_hint),
            textAlign = TextAlign.Center,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone
            ),
            onValueChange = onOtpChange
        )

        Spacer(modifier = Modifier.height(54.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = stringResource(R.string.im_otpfield_message),
            color = titanColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.SubHeadline.textStyle
        )

        Spacer(modifier = Modifier.height(20.dp))

        IMammaButton(
            text = stringResource(R.string.im_otpfield_button),
            prefix = timerValue?.let { stringResource(R.string.im_otpfield_button_prefix_pattern, it) },
            style = IMammaButtonStyle.PrimaryMiniDarkPrefix,
            onClick = onOtpSendClicked,
            enabled = sendEnabled
        )
    }
}

/**
 * Shows a fixed value with the default no-op onOtpChange.
 */
@Composable
@Preview(showBackground = true, widthDp = 330, heightDp = 560)
private fun OtpFieldPreview() {
    OtpField(
        otpValue = "0123456789",
        editEnabled = true,
        timerValue = null,

        onOtpSendClicked = {}
    )
}
