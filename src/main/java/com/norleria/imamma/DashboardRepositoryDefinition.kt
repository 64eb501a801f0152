/*
 * Koin definition that builds a fresh DashboardRepositoryImpl for DashboardRepository on every
 * invocation and ignores both the scope and parameters.
 */
package com.norleria.imamma

import com.norleria.data.DashboardRepository
import com.norleria.data.repositories.impl.DashboardRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DashboardRepositoryDefinition : (Scope, ParametersHolder) -> DashboardRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): DashboardRepository = DashboardRepositoryImpl()
}
