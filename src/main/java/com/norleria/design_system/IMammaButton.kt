/*
 * Draws a design-system button whose colors, shape, border, padding and text style all come from
 * one IMammaButtonStyle value. IMammaButton reads the style, builds the Material Button's border,
 * colors and flat elevation, then lays out an optional spinner, icon, prefix and label in one row.
 * The buttonColors extension turns the style's enabled and disabled color resources into Material
 * ButtonColors. A preview stacks one button per predefined style, plus the disabled, prefix, icon
 * and loading variants.
 */
package com.norleria.design_system

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.imamma.design_system.R
import com.norleria.design_system.image.IMImage

/**
 * enabled and clickEnabled act separately: enabled = false lets Material use the disabled colors
 * and block clicks, while clickEnabled = false keeps the enabled look but drops the click. Each
 * row child is drawn only when its flag or value is set, so a button with no text, prefix, icon or
 * loading has an empty row.
 */
@Composable
fun IMammaButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    prefix: String? = null,
    style: IMammaButtonStyle = IMammaButtonStyle.Primary,
    enabled: Boolean = true,
    clickEnabled: Boolean = true,
    editMode: Boolean = false,
    loading: Boolean = false,
    icon: Any? = null,
    onClick: () -> Unit = {},
) {
    // A border is drawn only when the style gives both a width and a color; if either is null the
    // button has no border.
    val border = if (style.borderStrokeWidth != null && style.borderStrokeColor != null)
        BorderStroke(style.borderStrokeWidth, colorResource(style.borderStrokeColor))
    else
        null
    val colors = style.buttonColors()
    val shape = style.shape
    // Both resting and pressed elevation are zero, so the button stays flat and casts no shadow
    // even while pressed.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp
    )
    // clickEnabled is read when the click happens, so the caller's onClick runs only while that
    // flag is true at that moment.
    Button(
        onClick = {
            if (clickEnabled)
                onClick()
        },
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = style.paddingValues
    ) {
        // Children sit 10.dp apart and are centered vertically, so a spinner or icon lines up with
        // the text.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner is shown beside the text rather than in its place. Its box is the text
            // style's line height read as dp, so a 20.sp line height gives a 20.dp spinner. It
            // always uses the enabled text color.
            if (loading)
                CircularProgressIndicator(
                    modifier = Modifier.size(
                        style.textStyle.lineHeight
                            .value
                            .dp
                    ),
                    color = colorResource(style.enabledTextColor),
                    strokeWidth = 1.5.dp
                )
            // The icon gets the same line-height-sized box as the spinner, and the label text is
            // passed on as its content description together with editMode.
            if (icon != null)
                IMImage(
                    data = icon,
                    contentDescription = text,
                    modifier = Modifier
                        .size(
                            style.textStyle.lineHeight
                                .value
                                .dp
                        ),
                    editMode = editMode
                )
            if (prefix != null)
                Text(
                    text = prefix,
                    modifier = Modifier.wrapContentWidth(),
                    color = colorResource(
                        when {
                            // The prefix color depends only on enabled, not on clickEnabled. If
                            // the style has no prefix-specific color for that state, the label's
                            // color for the same state is used.
                            enabled ->
                                style.enabledPrefixTextColor ?: style.enabledTextColor
                            else ->
                                style.disabledPrefixTextColor ?: style.disabledTextColor
                        }
                    ),
                    style = style.textStyle
                )
            if (text != null)
                Text(
                    text = text,
                    modifier = Modifier.wrapContentWidth(),
                    color = colorResource(
                        when {
                            // The label color also follows only enabled, so a button with
                            // clickEnabled = false still looks active.
                            enabled ->
                                style.enabledTextColor
                            else ->
                                style.disabledTextColor
                        }
                    ),
                    style = style.textStyle
                )
        }
    }
}

/**
 * Builds ButtonColors from the style's four color resource ids. It must run inside composition
 * because colorResource reads the current resources.
 */
@Composable
fun IMammaButtonStyle.buttonColors(): ButtonColors {
    return ButtonDefaults
        .buttonColors(
            backgroundColor = colorResource(enabledBackgroundColor),
            contentColor = colorResource(enabledTextColor),
            disabledBackgroundColor = colorResource(disabledBackgroundColor),
            disabledContentColor = colorResource(disabledTextColor)
        )
}

/**
 * Shows every style at full width with 10.dp between buttons, so they can be compared side by
 * side.
 */
@Preview
@Composable
private fun IMammaButtonsPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary"
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary",
            enabled = false
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary Mini",
            style = IMammaButtonStyle.PrimaryMiniDarkPrefix
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Secondary Mini",
            style = IMammaButtonStyle.SecondaryMini
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary Pills",
            style = IMammaButtonStyle.PrimaryPills
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary With Prefix",
            prefix = "PFX"
        )
        // Passes a drawable resource id as the icon, with editMode on.
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary With Image",
            editMode = true,
            icon = R.drawable.ic_all_category_community_v2
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary With Loading",
            loading = true
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary Flat",
            style = IMammaButtonStyle.PrimaryFlat
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Gray",
            style = IMammaButtonStyle.Gray
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Gray Pills",
            style = IMammaButtonStyle.GrayPills
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "White Stroke",
            style = IMammaButtonStyle.WhiteStroke
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Primary Stroke",
            style = IMammaButtonStyle.PrimaryStroke
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Borderless",
            style = IMammaButtonStyle.BorderlessButton
        )
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Child",
            style = IMammaButtonStyle.ChildPrimary
        )
    }
}
