/*
 * A single shared callback for a list of messages that ignores the list and returns immediately.
 */
package com.norleria.business.logic.community

import com.norleria.models.domain.chat.Message

import kotlin.jvm.internal.Lambda

internal object ChatViewModelPreviousMessagesLambda: Lambda<Unit>(1), Function1<List<Message>, Unit> {
	override fun invoke(it: List<Message>) {
	}
}
