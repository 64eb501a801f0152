/*
 * Holds one composable lambda, run in a RowScope, that draws the im_pregnancy_detail_delete string
 * centered in the primary color with Body1 style.
 */
package com.norleria.ui.pregnancy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.primaryColor

internal object ComposableSingletonsPregnancyDetailMainKt {
  /**
   * As a field of an object, every caller gets this same lambda instance.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = com.norleria.ui.R.string.im_pregnancy_detail_delete),
      color = primaryColor(),
      textAlign = TextAlign.Center,
      style = IMammaFontStyle.Body1.getTextStyle(),
    )
  }
}
