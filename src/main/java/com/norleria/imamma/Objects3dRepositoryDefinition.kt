/*
 * Koin definition for Objects3dRepository that constructs a fresh Objects3dRepositoryImpl on each
 * invocation and never reads the scope or parameters.
 */
package com.norleria.imamma

import com.norleria.data.Objects3dRepository
import com.norleria.data.repositories.impl.Objects3dRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object Objects3dRepositoryDefinition : (Scope, ParametersHolder) -> Objects3dRepository {
  override fun invoke(scope: Scope, params: ParametersHolder): Objects3dRepository =
    Objects3dRepositoryImpl()
}
