/*
 * A single shared callback that takes a String, ignores it and does nothing.
 */
package com.norleria.business.logic.community

import kotlin.jvm.internal.Lambda

internal object ChatViewModelBannedActionLambda: Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(it: String) {
	}
}
