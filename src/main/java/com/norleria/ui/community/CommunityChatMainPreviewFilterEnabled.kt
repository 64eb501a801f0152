/*
 * Provides a no-op filter click handler that ignores the given filter.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.main_chat.models.MainChatView

internal object CommunityChatMainPreviewFilterEnabled : Function1<MainChatView.Filter, Unit> {
  override fun invoke(it: MainChatView.Filter) {
  }
}
