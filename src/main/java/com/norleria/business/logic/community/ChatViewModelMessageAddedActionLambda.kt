/*
 * A single shared callback that receives a message and returns at once without using it.
 */
package com.norleria.business.logic.community

import com.norleria.models.domain.chat.Message

import kotlin.jvm.internal.Lambda

internal object ChatViewModelMessageAddedActionLambda: Lambda<Unit>(1), Function1<Message, Unit> {
	override fun invoke(it: Message) {
	}
}
