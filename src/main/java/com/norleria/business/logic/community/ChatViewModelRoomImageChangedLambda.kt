/*
 * A single shared callback taking a String; invoking it does nothing.
 */
package com.norleria.business.logic.community

import kotlin.jvm.internal.Lambda

internal object ChatViewModelRoomImageChangedLambda: Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(it: String) {
	}
}
