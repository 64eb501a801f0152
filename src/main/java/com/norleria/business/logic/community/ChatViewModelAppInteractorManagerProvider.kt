/*
 * Resolves the AppInteractorManager from Koin whenever it is invoked, using the stored qualifier
 * and parameters factory on every call.
 */
package com.norleria.business.logic.community

import com.norleria.imamma.global_state.AppInteractorManager

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelAppInteractorManagerProvider(private val component: KoinComponent?,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?): Lambda<AppInteractorManager?>(0), Function0<AppInteractorManager?> {
	
	override fun invoke(): AppInteractorManager? {
		// A scope component resolves from its own scope, and any other component falls back to its
		// Koin root scope. The component must therefore be non-null.
		val scope = if (component is KoinScopeComponent) (component as KoinScopeComponent?)!!.scope else component!!.getKoin().scopeRegistry.rootScope
		return scope.get(AppInteractorManager::class, qualifier, parameters)
	}
}
