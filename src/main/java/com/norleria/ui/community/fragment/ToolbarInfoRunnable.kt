/*
 * Shows the chat info text in the fragment and fades it to full opacity. Nothing happens while the
 * binding is null.
 */
package com.norleria.ui.community.fragment

internal class ToolbarInfoRunnable(
    private val rawText: String,
    private val fragment: ChatFragment
): Runnable {
    override fun run() {
        // A 40-character text keeps its first 35 characters plus "...", which gives 38 characters.
        val actualText = if(rawText.length > 35) rawText.substring(0,35) + "..." else rawText
        fragment.binding?.tvChatInfo?.text = actualText
        fragment.binding?.tvChatInfo?.animate()?.alpha(1f)?.start()
        fragment.binding?.tvChatInfo?.animate()?.alpha(1f)?.start()
    }
}
