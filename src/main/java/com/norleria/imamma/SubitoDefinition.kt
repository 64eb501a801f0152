package com.norleria.imamma

import com.norleria.subito.business.Subito
import com.norleria.subito.network.providers.SecretProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a Subito from the SecretProvider resolved in the Koin scope, with the flag argument
 * false; resolution throws if no SecretProvider is registered.
 */
internal object SubitoDefinition : (Scope, ParametersHolder) -> Subito {

  override fun invoke(scope: Scope, args: ParametersHolder): Subito =
    Subito(scope.get<SecretProvider>(), false)

}
