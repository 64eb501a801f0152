/*
 * A screen title: one line of text in the large title style.
 */
package com.norleria.ui.community

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norleria.design_system.IMammaFontStyle

@Composable
fun BasicTextView(text: String) = Text(text = text, style = IMammaFontStyle.LargeTitle.textStyle)
