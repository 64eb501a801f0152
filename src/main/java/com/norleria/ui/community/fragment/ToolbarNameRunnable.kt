/*
 * Writes the room name into the chat name view, or does nothing if the binding is null.
 */
package com.norleria.ui.community.fragment

internal class ToolbarNameRunnable(
    private val fragment: ChatFragment,
    private val roomName: String,
): Runnable {
    override fun run() {
        fragment.binding?.tvChatName?.text = roomName
    }
}
