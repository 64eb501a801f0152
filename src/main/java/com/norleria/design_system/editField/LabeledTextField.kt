/*
 * Renders a form field as a caption stacked above a single-line editor, passing the value, hint,
 * prefix, keyboard options, alignment, visual transformation and change callback straight through
 * to BasicEditField.
 */
package com.norleria.design_system.editField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.titanColor

/**
 * By default autocorrect is off and onValueChange is a no-op, so edits reach the caller only when
 * it supplies a callback.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        autoCorrectEnabled = false
    ),
    enabled: Boolean = true,
    label: String,
    hint: String,
    prefix: String? = null,
    fieldValue: String,
    textAlign: TextAlign = TextAlign.Start,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = titanColor(),
            style = IMammaFontStyle.Body1.textStyle
        )
        // Keeps a fixed 10dp gap between the caption and the editor.
        Spacer(Modifier.height(10.dp))
        // Single-line mode is hard-coded here, so callers cannot request a multi-line editor
        // through this wrapper.
        BasicEditField(
            text = fieldValue,
            hint = hint,
            prefix = prefix,
            enabled = enabled,
            singleLine = true,
            textAlign = textAlign,
            textStyle = IMammaFontStyle.Body2.textStyle,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
            onValueChange = onValueChange
        )
    }
}

/**
 * Preview call that passes an empty value together with a hint and a prefix.
 */
@Composable
private fun LabeledTextFieldPreview() {
    LabeledTextField(
        label = "Label",
        hint = "Hint",
        prefix = "PX",
        fieldValue = ""
    )
}
