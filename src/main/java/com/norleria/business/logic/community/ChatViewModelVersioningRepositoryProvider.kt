/*
 * Looks up the VersioningRepository in Koin on every invocation, passing along the stored
 * qualifier and the optional parameters factory.
 */
package com.norleria.business.logic.community

import com.norleria.data.VersioningRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelVersioningRepositoryProvider(private val component: KoinComponent?,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?): Lambda<VersioningRepository?>(0), Function0<VersioningRepository?> {
	
	override fun invoke(): VersioningRepository? {
		// The lookup scope is the component's own scope when it is a KoinScopeComponent and the
		// Koin root scope otherwise. Either way the component must be non-null.
		val scope = if (component is KoinScopeComponent) (component as KoinScopeComponent?)!!.scope else component!!.getKoin().scopeRegistry.rootScope
		return scope.get(VersioningRepository::class, qualifier, parameters)
	}
}
