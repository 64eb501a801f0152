/*
 * A function object with no arguments that does nothing when invoked.
 */
package com.norleria.ui.pregnancy

internal object PregnancyDetailMainPreviewOnBack : () -> Unit {
  override fun invoke() {
  }
}
