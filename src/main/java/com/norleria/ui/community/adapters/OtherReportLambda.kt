/*
 * One-argument function object that hands the given Message to the adapter's actions for reporting
 * and returns nothing.
 */
package com.norleria.ui.community.adapters

import com.norleria.models.domain.chat.Message
import kotlin.jvm.internal.Lambda

internal class OtherReportLambda(
    private val adapter: ChatAdapter
) : Lambda<Unit>(1), Function1<Message, Unit> {
    override fun invoke(_msg: Message) {
        adapter.actions.reportMessage(_msg)
    }
}
