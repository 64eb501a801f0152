/*
 * Builds a scrollable screen that asks for a numeric code, with a button to request the code again
 * and a full-width confirm button held below the scrolling area. The only state kept here is the
 * typed text. The caller supplies every enabled and loading flag and every action. Each edit goes
 * out through otpChange and the final text through confirmAction, so the caller decides when
 * sending, editing, confirming and going back are allowed, while this code only forwards clicks
 * and text.
 */
package com.norleria.ui.contest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.BorderlessButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.PinkButton
import com.norleria.design_system.editField.EditField
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.ui.R

/**
 * By default sending, confirming and back are all off and editing is on, so a caller must pass the
 * flags it wants active; every callback defaults to a no-op.
 */
@Composable
fun InsertOtp(
    modifier: Modifier = Modifier,
    sendOtpEnabled: Boolean = false,
    confirmEnabled: Boolean = false,
    editingEnabled: Boolean = true,
    backEnabled: Boolean = false,
    loading: Boolean = false,
    otpChange: (String) -> Unit = {},
    confirmAction: (String) -> Unit = {},
    resendOtpAction: () -> Unit = {},
    backAction: () -> Unit = {}
) {
    // rememberSaveable keeps the typed code across configuration changes such as rotation, so it
    // survives recreation of the screen; it always starts empty because no parameter presets it.
    var inputText by rememberSaveable { mutableStateOf("") }

    // The back flag and backAction go to the toolbar as its action icon and click handler.
    Scaffold(
        modifier = modifier,
        topBar = {
            Toolbar(
                backEnabled = backEnabled,
                backAction = backAction,
            )
        },
        content = {
            Column {

                // weight(1f) gives this column all the height the confirm button does not take, so
                // the button stays at the bottom while this content scrolls when space runs short.
                Column(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 12.dp, end = 30.dp)
                        .weight(1f)
                        .verticalScroll(state = rememberScrollState())
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_contest_mail_check_icon),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.padding(top = 15.dp),
                        text = stringResource(id = R.string.im_insert_otp_title),
                        style = IMammaFontStyle.Title1.textStyle
                    )
                    Text(
                        modifier = Modifier.padding(top = 30.dp),
                        text = stringResource(id = R.string.im_insert_otp_description),
                        style = IMammaFontStyle.Paragraph2.textStyle
                    )
                    // Each edit updates local state first and then calls otpChange with the same
                    // text, so the caller can recompute confirmEnabled from it; length and
                    // characters are not checked here, and KeyboardType.Number only picks the
                    // keyboard shown.
                    EditField(
                        modifier = Modifier
                            .padding(top = 36.dp)
                            .fillMaxWidth(),
                        text = inputText,
                        enabled = editingEnabled,
                        singleLine = true,
                        hint = stringResource(id = R.string.im_insert_otp_hint),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Number
                        ),
                        onValueChange = {
                            inputText = it
                            otpChange.invoke(it)
                        }
                    )
                    // Requesting a new code is wired straight to resendOtpAction; sendOtpEnabled
                    // alone controls whether it can be pressed.
                    BorderlessButton(
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .align(Alignment.CenterHorizontally),
                        text = stringResource(id = R.string.im_insert_otp_send),
                        enabled = sendOtpEnabled,
                        onClick = resendOtpAction
                    )
                }
                // The lambda reads inputText when clicked, so after typing "1234" confirmAction
                // gets "1234", the latest text rather than the text at composition time.
                PinkButton(
                    text = stringResource(id = R.string.im_insert_otp_confirm),
                    enabled = confirmEnabled,
                    loading = loading,
                    shape = RectangleShape,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { confirmAction(inputText) }
                )
            }
        }
    )

}

/**
 * Renders the screen with every flag and callback left at its default, filling the preview device.
 */
@Preview("Insert Otp", device = Devices.PIXEL_4)
@Composable
fun InsertOtpPreview(modifier: Modifier = Modifier) {
    InsertOtp(
        modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    )
}
