/*
 * Provides a no-argument callback whose invocation has no effect.
 */
package com.norleria.ui.community

internal object CommunityChatMainPreviewLambda2 : Function0<Unit> {
  override fun invoke() {
  }
}
