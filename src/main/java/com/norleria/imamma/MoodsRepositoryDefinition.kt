/*
 * Koin definition that supplies MoodsRepository as a new MoodsRepositoryImpl per invocation and
 * ignores the scope and parameters.
 */
package com.norleria.imamma

import com.norleria.data.MoodsRepository
import com.norleria.data.repositories.impl.MoodsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoodsRepositoryDefinition : (Scope, ParametersHolder) -> MoodsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): MoodsRepository = MoodsRepositoryImpl()
}
