/*
 * Supplies a parameterless callback that returns without any effect.
 */
package com.norleria.ui.community

internal object CommunityChatMainPreviewReloadChats : Function0<Unit> {
  override fun invoke() {
  }
}
