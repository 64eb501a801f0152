/*
 * Registers single, shared SecretProvider and Subito instances in a Koin module, each built by its
 * factory object on first request.
 */
package com.norleria.imamma

import com.norleria.subito.business.Subito
import com.norleria.subito.network.providers.SecretProvider
import org.koin.core.module.Module

internal object SubitoModuleDefinition : (Module) -> Unit {
	override fun invoke(module: Module) {
		module.single<SecretProvider>(definition = SecretProviderDefinition)
		module.single<Subito>(definition = SubitoDefinition)
	}
}
