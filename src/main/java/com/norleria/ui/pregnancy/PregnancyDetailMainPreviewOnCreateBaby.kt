/*
 * A function object with no arguments that does nothing when invoked.
 */
package com.norleria.ui.pregnancy

internal object PregnancyDetailMainPreviewOnCreateBaby : () -> Unit {
  override fun invoke() {
  }
}
