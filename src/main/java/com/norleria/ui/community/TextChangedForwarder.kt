/*
 * Passes each text string it receives unchanged to the wrapped text-changed action.
 */
package com.norleria.ui.community

private class TextChangedForwarder(
    private val textChangedAction: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        textChangedAction(text)
    }
}
