/*
 * A single shared callback with no arguments that returns without doing anything.
 */
package com.norleria.business.logic.community

import kotlin.jvm.internal.Lambda

internal object ChatViewModelShowRulesActionLambda: Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
	}
}
