/*
 * When run, shows the banned dialog with the given reason and passes it a CloseChatAction, so the
 * dialog's callback closes the fragment's chat model.
 */
package com.norleria.ui.community.fragment

import com.norleria.ui.utils.ImDialogs

class BannedUpdateRunnable(
    private val fragment: ChatFragment,
    private val reason: String
) : Runnable {
    override fun run() {
        ImDialogs.banned(fragment.context, reason, CloseChatAction(fragment.vm))
    }
}
