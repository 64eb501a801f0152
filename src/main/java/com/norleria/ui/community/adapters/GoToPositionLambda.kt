/*
 * Shared function that takes an Int position and does nothing with it.
 */
package com.norleria.ui.community.adapters

import kotlin.jvm.internal.Lambda

internal object GoToPositionLambda : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(i: Int) {
    }
}
