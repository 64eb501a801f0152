/*
 * Supplies a no-op callback that accepts a BaseAdvertising and ignores it.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.models.BaseAdvertising

internal object ChatGroupItemLambda : Function1<BaseAdvertising, Unit> {
  public override fun invoke(it: BaseAdvertising) {
  }
}
