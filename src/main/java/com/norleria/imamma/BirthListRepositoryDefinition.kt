/*
 * Koin definition for BirthListRepository that creates a new BirthListRepositoryImpl on every call
 * and ignores the scope and parameters.
 */
package com.norleria.imamma

import com.norleria.data.BirthListRepository
import com.norleria.data.repositories.impl.BirthListRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BirthListRepositoryDefinition : (Scope, ParametersHolder) -> BirthListRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthListRepository = BirthListRepositoryImpl()
}
