/*
 * Resolves the ChatRoom from Koin each time it is invoked, using the qualifier and parameters
 * factory it was built with.
 */
package com.norleria.business.logic.community

import com.norleria.business.chat.interfaces.ChatRoom

import kotlin.jvm.internal.Lambda

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChatViewModelChatRoomProvider(private val component: KoinComponent?,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?): Lambda<ChatRoom?>(0), Function0<ChatRoom?> {
	
	override fun invoke(): ChatRoom? {
		// Scope components resolve within their own scope and other components use the Koin root
		// scope, so the component must be non-null.
		val scope = if (component is KoinScopeComponent) (component as KoinScopeComponent?)!!.scope else component!!.getKoin().scopeRegistry.rootScope
		return scope.get(ChatRoom::class, qualifier, parameters)
	}
}
