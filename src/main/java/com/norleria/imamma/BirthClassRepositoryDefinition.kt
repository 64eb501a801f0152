/*
 * Koin definition for BirthClassRepository that returns a new BirthClassRepositoryImpl on each
 * invocation and uses neither the scope nor parameters.
 */
package com.norleria.imamma

import com.norleria.data.BirthClassRepository
import com.norleria.data.repositories.impl.BirthClassRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BirthClassRepositoryDefinition : (Scope, ParametersHolder) -> BirthClassRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): BirthClassRepository = BirthClassRepositoryImpl()
}
