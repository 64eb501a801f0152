/*
 * The heading of an onboarding step: one centred title across the width.
 */
package com.norleria.ui.onboarding.condition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle

/**
 * fillMaxWidth is what lets TextAlign.Center centre the title across the screen. Without it the
 * Text only wraps its content, and alignment has no room to act.
 */
@Composable
fun H5SectionTitle(text: String) = Text(
    text = text,
    style = IMammaFontStyle.Title1.textStyle,
    modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp),
    textAlign = TextAlign.Center,
)
