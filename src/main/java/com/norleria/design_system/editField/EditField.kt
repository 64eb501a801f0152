/*
 * Provides two text-entry composables that share the design-system colours and font styles.
 * EditField wraps ShapeableOutlinedTextField with centred text and lays a hint over it while the
 * text is blank. BasicEditField puts an undecorated BasicTextField in a row with an optional
 * prefix and keeps its own TextFieldValue in step with the caller's text. It also tracks focus in
 * one state that both requests focus and toggles the border built by getModifier. The caller owns
 * the text: each edit goes out through onValueChange, and the field shows whatever text comes back
 * on recomposition.
 */
package com.norleria.design_system.editField

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.cementColor
import com.norleria.design_system.disabledTextColor
import com.norleria.design_system.errorColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.primaryColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.textField.ShapeableOutlinedTextField

import kotlin.text.isBlank

@Composable
fun EditField(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String = "",
    enabled: Boolean = true,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    onValueChange: (String) -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = blackColor(),
            disabledTextColor = disabledTextColor(),
            cursorColor = primaryColor(),
            focusedBorderColor = primaryColor(),
            unfocusedBorderColor = cementColor(),
            errorBorderColor = errorColor(),
            placeholderColor = smokeColor()
        )
        ShapeableOutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            enabled = enabled,
            textStyle = IMammaFontStyle.Body1.textStyle.copy(textAlign = TextAlign.Center),
            colors = colors,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            shape = 10.dp
        )
        // The hint is a separate Text stacked on the field inside the centred Box, not a
        // placeholder, so it also shows for whitespace-only text such as "  ".
        if (text.isBlank()) {
            Text(
                text = hint,
                modifier = Modifier,
                color = smokeColor(),
                style = IMammaFontStyle.Body1.textStyle,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun BasicEditField(
    modifier: Modifier? = null,
    text: String = "",
    hint: String = "",
    prefix: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = IMammaFontStyle.Body2.textStyle,
    textAlign: TextAlign = TextAlign.Start,
    hintTextStyle: TextStyle = IMammaFontStyle.Body1.textStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit = {},
) {
    // Set to true by a click on the default container, but only when enabled, then overwritten by
    // the field's onFocusChanged, so it follows real focus once the request lands.
    val focused = remember { mutableStateOf(false) }
    // A caller-supplied modifier replaces the default styling entirely: no background, padding,
    // click-to-focus or focused border.
    val fillMaxWidth = modifier ?: getModifier(focused.value) { if (enabled) focused.value = true }
    Row(
        modifier = fillMaxWidth,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null or blank prefix is skipped, and the non-null check lets prefix be passed as a
        // String.
        if (!prefix.isNullOrBlank()) {
            Text(
                text = prefix,
                modifier = Modifier.padding(end = 5.dp),
                color = smokeColor(),
                style = IMammaFontStyle.Body2.textStyle,
            )
        }
        // weight(1f) gives the field whatever width the prefix leaves.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // remember has no key, so the first text only seeds the state, and the checks below
            // apply every later change.
            val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = text)) }
            // Keep the internal field value in sync with the externally supplied text
            if (textFieldValueState.value.text.isNotBlank() && text.isBlank()) {
                textFieldValueState.value = textFieldValueState.value.copy(text = "")
            }

            // Any mismatch resets the state to the caller's text with the cursor at its end. For
            // example, typing "b" after "a" when the caller still passes "a" turns "ab" back into
            // "a" with the cursor at 1, so a caller that ignores edits freezes the field.
            if (textFieldValueState.value.text != text) {
                textFieldValueState.value =
                    textFieldValueState.value.copy(text = text, selection = TextRange(text.length))
            }

            val focusRequester = remember { FocusRequester() }
            // After a click sets focused, this moves keyboard focus into the field, and it runs
            // again on each composition while focused stays true.
            if (focused.value) {
                focusRequester.requestFocus()
            }
            // onFocusChanged writes focus back into focused, so leaving the field drops the border
            // drawn by getModifier.
            val fieldMod = Modifier
                .fillMaxWidth()
                .onFocusChanged { focused.value = it.isFocused }
                .focusRequester(focusRequester)
            BasicTextField(
                value = textFieldValueState.value,
                onValueChange = {
                    onValueChange(it.text)
                    textFieldValueState.value = it
                },
                modifier = fieldMod,
                enabled = enabled,
                readOnly = false,
                textStyle = textStyle.copy(color = blackColor(), textAlign = textAlign),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation
            )
            // The hint depends on the caller's text and uses the field's alignment, so it starts
            // where typed text would.
            if (text.isBlank()) {
                Text(
                    text = hint,
                    modifier = Modifier.fillMaxWidth(),
                    color = smokeColor(),
                    style = hintTextStyle,
                    textAlign = textAlign
                )
            }
        }
    }
}


@Composable
private fun getModifier(focused: Boolean, onClick: () -> Unit): Modifier {
    // Modifier order matters: the border and background share the 12dp corners, and clickable
    // comes before padding so the whole padded area takes clicks while the content sits 20dp and
    // 15dp inside.
    var modifier = Modifier.fillMaxWidth()
    if (focused) {
        modifier = modifier.border(1.dp, primaryColor(), RoundedCornerShape(12.dp))
    }
    return modifier
        .background(lunarColor(), RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)
        .padding(horizontal = 20.dp, vertical = 15.dp)
}
