/*
 * Koin definition that returns a new PregnancyRepositoryImpl as the PregnancyRepository on every
 * call and ignores both the scope and parameters.
 */
package com.norleria.imamma

import com.norleria.data.PregnancyRepository
import com.norleria.data.repositories.impl.PregnancyRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PregnancyRepositoryDefinition : (Scope, ParametersHolder) -> PregnancyRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PregnancyRepository = PregnancyRepositoryImpl()
}
