/*
 * Koin definition that supplies FitnessRepository as a newly built FitnessRepositoryImpl and
 * ignores the scope and parameters it receives.
 */
package com.norleria.imamma

import com.norleria.data.FitnessRepository
import com.norleria.data.repositories.impl.FitnessRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FitnessRepositoryDefinition : (Scope, ParametersHolder) -> FitnessRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FitnessRepository = FitnessRepositoryImpl()
}
