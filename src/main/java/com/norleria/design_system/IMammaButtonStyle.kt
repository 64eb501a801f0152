/*
 * The design system's button styles, read by IMammaButton: shape, inner padding, text style, the colour
 * resources of background and text (and of a prefix, when it differs) when enabled and disabled, and an
 * optional border. Primary styles are pink on white text, Gray ones lunar with black text, the stroke styles
 * white with a coloured border, Child uses the baby colour and Borderless has no background.
 */
package com.norleria.design_system

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.imamma.design_system.R

enum class IMammaButtonStyle(
    val shape: Shape,
    val paddingValues: PaddingValues,
    val textStyle: TextStyle,
    @ColorRes val enabledBackgroundColor: Int,
    @ColorRes val enabledTextColor: Int,
    @ColorRes val disabledBackgroundColor: Int = R.color.smoke,
    @ColorRes val disabledTextColor: Int = R.color.white,
    @ColorRes val enabledPrefixTextColor: Int? = null,
    @ColorRes val disabledPrefixTextColor: Int? = null,
    val borderStrokeWidth: Dp? = null,
    @ColorRes val borderStrokeColor: Int? = null,
) {
    Primary(Rounded, Regular, IMammaFontStyle.Body2.textStyle, R.color.primary, R.color.white),
    PrimaryMini(Rounded, Mini, IMammaFontStyle.CallOut2.textStyle, R.color.primary, R.color.white),
    PrimaryLarge(Rounded, Large, IMammaFontStyle.Headline.textStyle, R.color.primary, R.color.white),
    PrimaryPills(Pill, Mini, IMammaFontStyle.CallOut2.textStyle, R.color.primary, R.color.white),
    PrimaryFlat(RectangleShape, Regular, IMammaFontStyle.Body2.textStyle, R.color.primary, R.color.white),
    PrimaryStroke(
        Rounded, Regular, IMammaFontStyle.Body2.textStyle, R.color.white, R.color.primary,
        disabledBackgroundColor = R.color.white, disabledTextColor = R.color.smoke,
        borderStrokeWidth = 1.dp, borderStrokeColor = R.color.primary
    ),
    PrimaryMiniDarkPrefix(
        Rounded, Mini, IMammaFontStyle.CallOut2.textStyle, R.color.primary, R.color.white,
        enabledPrefixTextColor = R.color.obscurity, disabledPrefixTextColor = R.color.titan
    ),
    SecondaryMini(Rounded, Mini, IMammaFontStyle.CallOut2.textStyle, R.color.lunar, R.color.primary),
    Gray(Rounded, Regular, IMammaFontStyle.Body2.textStyle, R.color.lunar, R.color.black),
    GrayMini(Rounded, Mini, IMammaFontStyle.CallOut2.textStyle, R.color.lunar, R.color.black),
    GrayPills(Pill, Mini, IMammaFontStyle.CallOut2.textStyle, R.color.lunar, R.color.black),
    WhiteStroke(
        Rounded, Regular, IMammaFontStyle.Body2.textStyle, R.color.white, R.color.black,
        disabledBackgroundColor = R.color.white, disabledTextColor = R.color.smoke,
        borderStrokeWidth = 1.dp, borderStrokeColor = R.color.cement
    ),
    ChildPrimary(Rounded, Regular, IMammaFontStyle.Body2.textStyle, R.color.baby, R.color.white),
    BorderlessButton(
        Rounded, Regular, IMammaFontStyle.Body1.textStyle, android.R.color.transparent, R.color.primary,
        disabledBackgroundColor = android.R.color.transparent, disabledTextColor = R.color.smoke
    ),
}

private val Rounded = RoundedCornerShape(10.dp)
private val Pill = RoundedCornerShape(50)
private val Regular = PaddingValues(horizontal = 16.dp, vertical = 14.dp)
private val Mini = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
private val Large = PaddingValues(horizontal = 20.dp, vertical = 18.dp)
