/*
 * Builds a new ChatViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.community.ChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatViewModelDefinition : (Scope, ParametersHolder) -> ChatViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatViewModel {
        return ChatViewModel()
    }
}
