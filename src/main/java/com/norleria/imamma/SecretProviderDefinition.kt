/*
 * Koin definition that supplies a SecretProvider whose secret() returns the same fixed string on
 * every call; the scope and arguments are unused.
 */
package com.norleria.imamma

import com.norleria.subito.network.providers.SecretProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecretProviderDefinition : (Scope, ParametersHolder) -> SecretProvider {

  override fun invoke(scope: Scope, args: ParametersHolder): SecretProvider =

    object : SecretProvider {
      override fun secret(): String = "YOUR_SUBITO_SECRET"
    }

}
