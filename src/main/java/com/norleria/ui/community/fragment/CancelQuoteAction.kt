/*
 * No-argument callback that calls cancelQuote on the fragment's view model.
 */
package com.norleria.ui.community.fragment

internal class CancelQuoteAction(private val fragment: ChatFragment) : () -> Unit {
	override fun invoke() {
		fragment.vm.cancelQuote()
	}
}
