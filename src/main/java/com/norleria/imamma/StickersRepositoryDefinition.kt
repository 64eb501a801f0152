/*
 * Koin definition that ignores its scope and parameters and returns a new StickersRepositoryImpl
 * each time Koin invokes it.
 */
package com.norleria.imamma

import com.norleria.data.StickersRepository
import com.norleria.data.repositories.impl.StickersRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StickersRepositoryDefinition : (Scope, ParametersHolder) -> StickersRepository {
  override fun invoke(scope: Scope, params: ParametersHolder): StickersRepository = StickersRepositoryImpl()
}
