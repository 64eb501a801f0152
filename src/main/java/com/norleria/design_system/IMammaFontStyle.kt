/*
 * The design system's type scale: each style is a TextStyle of the Circular family (titles, headlines,
 * body, call-outs, footnotes and captions) or of the Roboto family (content and paragraph text), with its
 * weight, size and line height.
 */
package com.norleria.design_system

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

enum class IMammaFontStyle(val textStyle: TextStyle) {
    LargeTitle(textStyle(CircularFontFamily, FontWeight.Bold, 34, 41)),
    Title1(textStyle(CircularFontFamily, FontWeight.Bold, 28, 34)),
    Title2(textStyle(CircularFontFamily, FontWeight.Bold, 22, 28)),
    Title3(textStyle(CircularFontFamily, FontWeight.Medium, 20, 25)),
    Headline(textStyle(CircularFontFamily, FontWeight.Bold, 17, 22)),
    SubHeadline(textStyle(CircularFontFamily, FontWeight.Medium, 15, 20)),
    Body1(textStyle(CircularFontFamily, FontWeight.Normal, 17, 22)),
    Body2(textStyle(CircularFontFamily, FontWeight.Medium, 17, 22)),
    CallOut1(textStyle(CircularFontFamily, FontWeight.Normal, 16, 21)),
    CallOut2(textStyle(CircularFontFamily, FontWeight.Medium, 16, 21)),
    Content1(textStyle(RobotoFontFamily, FontWeight.Normal, 15, 20)),
    Content2(textStyle(RobotoFontFamily, FontWeight.Normal, 14, 19)),
    Paragraph1(textStyle(RobotoFontFamily, FontWeight.Normal, 17, 24)),
    Paragraph2(textStyle(RobotoFontFamily, FontWeight.Normal, 15, 22)),
    Footnote1(textStyle(CircularFontFamily, FontWeight.Normal, 13, 18)),
    Caption1(textStyle(CircularFontFamily, FontWeight.Normal, 12, 16)),
    Caption2(textStyle(CircularFontFamily, FontWeight.Normal, 11, 13)),
}

private fun textStyle(family: FontFamily, weight: FontWeight, size: Int, lineHeight: Int) =
    TextStyle(fontFamily = family, fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight.sp)
