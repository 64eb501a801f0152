/*
 * A single shared one-argument callback for a message; its body is empty, so calls do nothing.
 */
package com.norleria.business.logic.community

import com.norleria.models.domain.chat.Message

import kotlin.jvm.internal.Lambda

internal object ChatViewModelNewMessageActionLambda: Lambda<Unit>(1), Function1<Message, Unit> {
	override fun invoke(it: Message) {
	}
}
