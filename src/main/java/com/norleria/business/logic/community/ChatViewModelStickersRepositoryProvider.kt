/*
 * Resolves the StickersRepository from Koin each time it is invoked, using the qualifier and
 * parameters factory given at construction.
 */
package com.norleria.business.logic.community

import com.norleria.data.StickersRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelStickersRepositoryProvider(private val component: KoinComponent?,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?): Lambda<StickersRepository?>(0), Function0<StickersRepository?> {
	
	override fun invoke(): StickersRepository? {
		// A KoinScopeComponent supplies its own scope, and any other component falls back to its
		// Koin root scope. A null component is not allowed.
		val scope = if (component is KoinScopeComponent) (component as KoinScopeComponent?)!!.scope else component!!.getKoin().scopeRegistry.rootScope
		return scope.get(StickersRepository::class, qualifier, parameters)
	}
}
