/*
 * Builds a titled toolbar whose shadow and background color come from animated State values. It
 * reports the toolbar's measured height and leaves the layout to the shared Toolbar. The values
 * are read during composition, so each animation frame recomposes the toolbar with the new shadow
 * and color. onSizeChanged comes before padding in the chain, so the reported height includes the
 * 10dp top and bottom padding. The height is an Int in pixels, and it is sent only when the
 * measured size changes.
 */
package com.norleria.ui.switch_

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.toolbar.Toolbar

/**
 * Composable function that represents the switch toolbar.
 *
 * @param animateShadowAsState The animated state representing the shadow of the toolbar.
 * @param animateColorAsState The animated state representing the background color of the toolbar.
 * @param title The title of the toolbar.
 * @param actionComposable The composable function representing the action of the toolbar.
 * @param onToolbarHeightCalculated The callback function to be invoked when the toolbar height is calculated.
 */
@Composable
fun SwitchToolbar(
    animateShadowAsState: State<Dp>,
    animateColorAsState: State<Color>,
    title: String,
    actionComposable: @Composable () -> Unit,
    onToolbarHeightCalculated: (Int) -> Unit
) {

  // Compute the modifier for the toolbar
  val modifier =
      Modifier.shadow(animateShadowAsState.value).background(animateColorAsState.value)
          .onSizeChanged { size -> onToolbarHeightCalculated(size.height) }
          .padding(horizontal = 25.dp, vertical = 10.dp)

  // The container is transparent, so the color painted by the modifier's animated background is
  // not covered by a fill from Toolbar. The title is always drawn in the large title style with
  // blackColor().
  Toolbar(
      modifier = modifier,
      backgroundColor = Color.Transparent,
      title = {
        Text(
            text = title,
            modifier = Modifier,
            color = blackColor(),
            style = IMammaFontStyle.LargeTitle.textStyle)
      },
      actions = { actionComposable() },
      backEnabled = false)
}
