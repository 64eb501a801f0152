/*
 * Resolves Preferences from Koin on every invocation, handing the stored qualifier and parameters
 * factory to the chosen scope.
 */
package com.norleria.business.logic.community

import com.norleria.commons.core.interfaces.preferences.Preferences

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelPreferencesProvider(private val component: KoinComponent?,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?): Lambda<Preferences?>(0), Function0<Preferences?> {
	
	override fun invoke(): Preferences? {
		// A KoinScopeComponent resolves from its own scope, and any other component falls back to
		// its Koin root scope. The component itself must be non-null.
		val scope = if (component is KoinScopeComponent) (component as KoinScopeComponent?)!!.scope else component!!.getKoin().scopeRegistry.rootScope
		return scope.get(Preferences::class, qualifier, parameters)
	}
}
