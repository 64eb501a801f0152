/*
 * A single shared zero-argument callback whose invocation has no effect.
 */
package com.norleria.business.logic.community

import kotlin.jvm.internal.Lambda

internal object ChatViewModelMessageReportedActionLambda: Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
	}
}
