/*
 * Composes a phone-number input that shows the current prefix as its clue, with a message and a
 * button that opens a prefix dialog. Typed text is kept in local state and forwarded through
 * onValueChange. The button sets openDialogState, and while that flag is true the dialog is
 * composed. The dialog edits only the digits of the prefix and, on confirm, clears the flag and
 * reports "+" followed by those digits through onPrefixChange; the caller must feed that back as
 * prefix for the clue to change.
 */
package com.norleria.design_system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.resources.R
import com.norleria.design_system.editField.BasicEditField
import com.norleria.design_system.editField.LabeledTextField

/**
 * Implement a Labeled cellphone field.
 * Callback delivers always the incoming string.
 */
@Composable
fun CellPhoneField(
    modifier: Modifier = Modifier,
    // Actual field value
    fieldValue: String,
    // Field state to enable disabling when needed
    enabled: Boolean = true,
    // Field prefix (modifiable via the dialog)
    prefix: String = stringResource(R.string.im_cellphonefield_defaultprefix),
    // Field callback
    onValueChange: (value: String) -> Unit = { String -> },
    // Prefix callback
    onPrefixChange: (value: String) -> Unit = { String -> }
) {
    // Column field will be centered in the call.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Remembered with no key, so it keeps the first fieldValue across recompositions and
        // afterwards follows only what the user types.
        val textFieldValue = remember { mutableStateOf(fieldValue) }
        // Shared with the button and the dialog; the button only sets it to true, and every dialog
        // exit sets it back to false.
        var openDialogState = remember { mutableStateOf(false) }
        LabeledTextField(
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone
            ),
            enabled = enabled,
            label = stringResource(R.string.im_cellphonefield_label),
            hint = stringResource(R.string.im_cellphonefield_hint),
            prefix = prefix,
            fieldValue = textFieldValue.value,
            onValueChange = remember(textFieldValue, onValueChange) {
                {
                    // The local state is written before forwarding, so the field shows the new
                    // text even if the caller ignores the callback.
                    textFieldValue.value = it
                    onValueChange(it)
                }
            }
        )
        // Fixed explanatory text from resources; it does not depend on the field value or the
        // prefix.
        Text(
            text = stringResource(R.string.im_cellphonefield_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            color = titanColor(),
            textAlign = TextAlign.Center
        )
        // Disabled together with the field, so a disabled field cannot open the prefix dialog.
        IMammaButton(
            text = stringResource(R.string.im_cellphonefield_prefixbutton),
            style = IMammaButtonStyle.GrayMini,
            enabled = enabled,
            onClick = remember(openDialogState) { { openDialogState.value = true } }
        )
        // When the button is clicked, the prefix dialog is opened with the actual prefix
        if (openDialogState.value) {
            // The dialog leaves composition when the flag is false, so its remembered state is
            // dropped and each opening re-seeds it from the current prefix.
            IncludedDialog(openDialogState, prefix, onPrefixChange)
        }
    }
}

/**
 * Included dialog to configure cellphone prefix.
 */
@Composable
private fun IncludedDialog(openDialog: MutableState<Boolean>, actualValue: String, onPrefixChange: (value: String) -> Unit) {
    // Digits of the actual prefix, edited inside the dialog
    var cachedValue = remember { mutableStateOf(actualValue.filter { it.isDigit() }) }
    // Check if the actual value is enabled for confirmation.
    var cachedAction = remember { mutableStateOf(cachedValue.value.length in 1..3) }


    // Dismissing from outside the buttons only clears the flag, so onPrefixChange is not called
    // and the prefix stays as it was.
    AlertDialog(
        onDismissRequest = remember(openDialog) { { openDialog.value = false } },
        confirmButton = {
            IMammaButton(
                text = stringResource(R.string.im_cellphonefield_prefix_buttonconfirm),
                style = IMammaButtonStyle.PrimaryMini,
                enabled = cachedAction.value,
                onClick = remember(openDialog, onPrefixChange, cachedValue) {
                    {
                        openDialog.value = false
                        // The dialog holds digits only, so the plus is prepended here; for
                        // example, an entry of "39" is reported as "+39".
                        onPrefixChange("+" + cachedValue.value)
                    }
                }
            )
        },
        dismissButton = {
            IMammaButton(
                text = stringResource(R.string.im_cellphonefield_prefix_buttoncancel),
                style = IMammaButtonStyle.GrayMini,
                onClick = remember(openDialog) { { openDialog.value = false } }
            )
        },
        title = cellPhoneFieldPrefixTitle,
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.im_cellphonefield_prefix_message),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.SubHeadline.textStyle
                )
                // The "+" clue is shown beside the entry, so the user types only the digits that
                // follow it.
                BasicEditField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(lunarColor(), RoundedCornerShape(12.dp))
                        .padding(horizontal = 20.dp, vertical = 15.dp),
                    text = cachedValue.value,
                    hint = stringResource(R.string.im_cellphonefield_prefix_hint),
                    prefix = "+",
                    singleLine = true,
                    textStyle = IMammaFontStyle.Body2.textStyle,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
                    onValueChange = remember(cachedAction, cachedValue) {
                        {
                            // Confirm is enabled only for one to three characters; for example,
                            // "3940" (length 4) or an emptied field disables it, while "39"
                            // enables it.
                            val digits = it.filter { c -> c.isDigit() }
                            cachedAction.value = digits.length in 1..3
                            cachedValue.value = digits
                        }
                    }
                )
            }
        }
    )
}

/**
 * Preview-only entry point; it uses the default prefix and no-op callbacks.
 */
@Composable
@Preview(
    name = "CellPhoneField",
    showBackground = true
)
private fun CellPhoneFieldPreview() {
    // With only fieldValue given, the clue is the default prefix from resources, and both
    // callbacks are the no-op defaults.
    CellPhoneField(fieldValue = "0123456789")
}

/*
 * The title of CellPhoneField's prefix dialog: the localized cell-phone prefix title in Headline style,
 * colored by blackColor().
 */

internal val cellPhoneFieldPrefixTitle =
    @Composable {
        // This string comes from the resources module's R, not from design_system's R like the
        // other files.
        Text(
            text =
                stringResource(
                    id = R.string.im_cellphonefield_prefix_title,
                ),
            color = blackColor(),
            style = IMammaFontStyle.Headline.textStyle,
        )
    }
