/*
 * Supplies a private handler that takes a BaseAdvertising and ignores it.
 */
package com.norleria.ui.community

import com.norleria.imamma.community.models.BaseAdvertising

private object BaseAdvertisingClick : (BaseAdvertising) -> Unit {
    override fun invoke(it: BaseAdvertising) = Unit
}
