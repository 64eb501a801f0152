/*
 * Builds a new ChatListViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.community.ChatListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatListViewModelDefinition : (Scope, ParametersHolder) -> ChatListViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatListViewModel {
        return ChatListViewModel()
    }
}
