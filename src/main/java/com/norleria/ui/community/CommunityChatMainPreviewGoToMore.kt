/*
 * Provides a no-argument callback whose invocation has no effect.
 */
package com.norleria.ui.community

internal object CommunityChatMainPreviewGoToMore : Function0<Unit> {
  override fun invoke() {
  }
}
