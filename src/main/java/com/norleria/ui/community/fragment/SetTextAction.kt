/*
 * Callback that pushes each text it receives into the view model through setText.
 */
package com.norleria.ui.community.fragment

internal class SetTextAction(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.vm.setText(text)
    }

}
