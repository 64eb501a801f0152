/*
 * A single shared callback for a pair of chat info type and text; invoking it has no effect.
 */
package com.norleria.business.logic.community

import com.norleria.models.enums.ChatInfoType

import kotlin.jvm.internal.Lambda

internal object ChatViewModelChatInfoLambda: Lambda<Unit>(1), Function1<Pair<ChatInfoType, String>, Unit> {
	override fun invoke(it: Pair<ChatInfoType, String>) {
	}
}
