/*
 * Provides another no-argument callback that does nothing when invoked.
 */
package com.norleria.ui.community

internal object CommunityChatMainPreviewRuleClick : Function0<Unit> {
  override fun invoke() {
  }
}
