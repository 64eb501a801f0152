/*
 * Supplies a no-argument callback that does nothing when invoked.
 */
package com.norleria.ui.community

internal object ContentErrorLambda : Function0<Unit> {
  public override fun invoke() {
  }
}
