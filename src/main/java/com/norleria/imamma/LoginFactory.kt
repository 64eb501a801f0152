/*
 * Builds a LoginImpl from the AuthApi and ErrorProcessor bound in the Koin graph, creating a new
 * instance per request as WorkersModuleDefinition registers it.
 */
package com.norleria.imamma

import com.norleria.commons.core.interfaces.errors.ErrorProcessor
import com.norleria.data.repositories.workers.Login
import com.norleria.data.repositories.workers.impls.LoginImpl
import com.norleria.network.api.AuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginFactory : (Scope, ParametersHolder) -> Login {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Login {
		// Both lookups use default, unqualified bindings, and a missing one makes Koin throw here.
		return LoginImpl(scope.get(AuthApi::class, null, null), scope.get(ErrorProcessor::class, null, null))
	}
}
