/*
 * Koin definition for FertilityRepository that returns a newly constructed FertilityRepositoryImpl
 * each call and uses neither the scope nor parameters.
 */
package com.norleria.imamma

import com.norleria.data.FertilityRepository
import com.norleria.data.repositories.impl.FertilityRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FertilityRepositoryDefinition : (Scope, ParametersHolder) -> FertilityRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FertilityRepository = FertilityRepositoryImpl()
}
