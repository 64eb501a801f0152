/*
 * Renders one filter chip of a lazy list as a button whose style follows the filter's enabled
 * flag. Both styles share the same shape, padding and label, and clicking either one hands the
 * filter back through onFilterClicked.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norleria.design_system.PinkButton
import com.norleria.design_system.WhiteStrokedButton
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.ui.getFilterName

public class CommunityChatFiltersItemContent(
  private val items: List<MainChatView.Filter>,
  private val onFilterClicked: Function1<MainChatView.Filter, Unit>,
) {
  @Composable
  public fun LazyItemScope.Content(index: Int) {
    val filter = items[index]
    val shape = RoundedCornerShape(12.dp)
    val innerPadding = PaddingValues(horizontal =15.dp, vertical =10.dp)
    // Enabled filters get the filled pink style and all others the outlined white one. Both
    // buttons run the same click action, so toggling is left entirely to the callback.
    if(filter.enabled) {
      PinkButton(text =stringResource(filter.filterType.getFilterName()), shape =shape,
          innerPadding =innerPadding, onClick =  {
        onFilterClicked(filter)
      })
    } else {
      WhiteStrokedButton(text =stringResource(filter.filterType.getFilterName()),
          shape =shape, innerPadding =innerPadding) {
        onFilterClicked(filter)
      }
    }
  }
}
