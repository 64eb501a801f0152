/*
 * A single shared callback that accepts a String and ignores it.
 */
package com.norleria.business.logic.community

import kotlin.jvm.internal.Lambda

internal object ChatViewModelRoomNameChangedLambda: Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(it: String) {
	}
}
