/*
 * Resolves the UserRepository from Koin on each invocation, passing the stored qualifier and
 * parameters factory to the scope lookup.
 */
package com.norleria.business.logic.community

import com.norleria.data.UserRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelUserRepositoryProvider(private val component: KoinComponent?,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?): Lambda<UserRepository?>(0), Function0<UserRepository?> {
	
	override fun invoke(): UserRepository? {
		// Scope components use their own scope and other components use the root scope of their
		// Koin instance, so a non-null component is required.
		val scope = if (component is KoinScopeComponent) (component as KoinScopeComponent?)!!.scope else component!!.getKoin().scopeRegistry.rootScope
		return scope.get(UserRepository::class, qualifier, parameters)
	}
}
