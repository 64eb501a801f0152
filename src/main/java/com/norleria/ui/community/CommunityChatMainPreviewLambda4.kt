/*
 * Provides another no-argument callback that does nothing when invoked.
 */
package com.norleria.ui.community

internal object CommunityChatMainPreviewLambda4 : Function0<Unit> {
  override fun invoke() {
  }
}
