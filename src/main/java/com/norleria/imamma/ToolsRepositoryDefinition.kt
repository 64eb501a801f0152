/*
 * Koin definition for ToolsRepository that creates a new ToolsRepositoryImpl per invocation and
 * never reads the scope or parameters.
 */
package com.norleria.imamma

import com.norleria.data.ToolsRepository
import com.norleria.data.repositories.impl.ToolsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToolsRepositoryDefinition : (Scope, ParametersHolder) -> ToolsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ToolsRepository = ToolsRepositoryImpl()
}
