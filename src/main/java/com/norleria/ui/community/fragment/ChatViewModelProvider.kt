/*
 * Factory for use with lazy view model lookup: each invoke asks Koin for a ChatViewModel held in
 * the owner's ViewModelStore, passing the optional qualifier and parameters.
 */
package com.norleria.ui.community.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.norleria.business.logic.community.ChatViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ViewModel {
	override fun invoke(): ViewModel {
		// Repeated calls on the same owner return the stored instance instead of creating a new
		// one.
		return owner.getViewModel(qualifier, ChatViewModel::class, parameters)
	}
}
