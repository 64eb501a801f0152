/*
 * Resolves Android Resources from Koin each time it is invoked, passing the stored qualifier and
 * parameters factory to the lookup.
 */
package com.norleria.business.logic.community

import android.content.res.Resources

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelResourcesProvider(private val component: KoinComponent?,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?): Lambda<Resources?>(0), Function0<Resources?> {
	
	override fun invoke(): Resources? {
		// The component's own scope is used when it is a KoinScopeComponent and the root scope
		// otherwise. This requires a non-null component.
		val scope = if (component is KoinScopeComponent) (component as KoinScopeComponent?)!!.scope else component!!.getKoin().scopeRegistry.rootScope
		return scope.get(Resources::class, qualifier, parameters)
	}
}
