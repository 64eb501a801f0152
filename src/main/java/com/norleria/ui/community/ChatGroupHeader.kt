/*
 * Draws the heading of one chat group as a lazy list item: a 24 dp gap followed by the group's
 * title text.
 */
package com.norleria.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norleria.design_system.titanColor
import com.norleria.design_system.viewContentHorizontalPadding
import com.norleria.design_system.IMammaFontStyle
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.ui.getGroupTitle

internal class ChatGroupHeader(
  private val chatGroup: MainChatView.ChatGroup,
) {
  @Composable
  public fun LazyItemScope.Content() {
    // The spacer separates this header from whatever comes before it in the list.
    Spacer(Modifier.height(24.dp))
    // getGroupTitle turns the group's titleType into a string resource. The text spans the full
    // width, inset by the design system's horizontal content padding.
    Text(text =stringResource(chatGroup.titleType.getGroupTitle()),
        modifier =Modifier.fillMaxWidth().padding(horizontal =viewContentHorizontalPadding),
        color =titanColor(), style =IMammaFontStyle.Body1.textStyle)
  }
}
