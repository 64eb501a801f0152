/*
 * Wraps a ChatViewModel as a no-argument function that calls its close() method when invoked.
 */
package com.norleria.ui.community.fragment

import com.norleria.business.logic.community.ChatViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChatCloseFunction(
    model: ChatViewModel
): Function0<Unit>, FunctionReferenceImpl(0, model, ChatViewModel::class.java, "close", "close()V", 0) {
    override fun invoke() {
        (receiver as ChatViewModel).close()
    }
}
