/*
 * A single shared one-argument callback for a message; invoking it does nothing at all.
 */
package com.norleria.business.logic.community

import com.norleria.models.domain.chat.Message

import kotlin.jvm.internal.Lambda

internal object ChatViewModelMessageLambda: Lambda<Unit>(1), Function1<Message, Unit> {
	override fun invoke(it: Message) {
	}
}
