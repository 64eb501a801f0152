/*
 * Shows every navigation bar model inside one rounded, clickable pill that sits at the end of a
 * full-width row. Each model is passed with its index to SwitchToolbarUserRound, in reverse order.
 * A Box places children in the order they are composed, and later children are drawn over earlier
 * ones. So the first model ends up on top. Any click on the pill, including its padding, calls
 * onSwitchClicked.
 */
package com.norleria.ui.switch_

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norleria.imamma.app_mode_switch.models.NavigationBarModel

/**
 * A composable that displays the navigation bar items, last item first, stacked in a rounded,
 * clickable box pushed to the end of a horizontal row.
 *
 * @param backgroundColor The background color of the rounded box.
 * @param navigationBarList The list of navigation bar models to display.
 * @param onSwitchClicked The callback function to be invoked when the box is clicked.
 */
@Composable
fun SwitchToolbarButton(
    backgroundColor: Color,
    navigationBarList: List<NavigationBarModel>,
    onSwitchClicked: () -> Unit
) {
  // The row spans the full width so that the spacer has leftover space to take.
  Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top) {
        // With weight 1f the spacer takes all remaining width, which pushes the Box to the end of
        // the row. Without it, Arrangement.Start would leave the Box at the start.
        Spacer(modifier = Modifier.weight(1f))
        // Clip comes before background, so the color follows the 20dp rounded shape. Clickable
        // comes before padding, so the 2dp padding is still part of the touch area.
        Box(
            modifier =
                Modifier.clip(RoundedCornerShape(20.dp))
                    .background(backgroundColor)
                    .clickable { onSwitchClicked() }
                    .padding(2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
          // For a list of three, the indices are composed as 2, 1, 0, so index 0 is drawn last.
          navigationBarList.indices.reversed().forEach { index: Int ->
            SwitchToolbarUserRound(navigationBarList[index], index)
          }
        }
      }
}
