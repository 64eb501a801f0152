/*
 * Registers Login as a Koin factory, so each injection builds a new LoginImpl.
 */
package com.norleria.imamma

import com.norleria.data.repositories.workers.Login
import org.koin.core.module.Module

internal object WorkersModuleDefinition : (Module) -> Unit {
	override fun invoke(module: Module) {
		module.factory<Login>(definition = LoginFactory)
	}
}
