/*
 * One-argument function object that passes the given Message to the adapter's reply callback and
 * does nothing else.
 */
package com.norleria.ui.community.adapters

import com.norleria.models.domain.chat.Message
import kotlin.jvm.internal.Lambda

internal class OtherReplyLambda(
    private val adapter: ChatAdapter
) : Lambda<Unit>(1), Function1<Message, Unit> {
    override fun invoke(_msg: Message) {
        adapter.reply.invoke(_msg)
    }
}
