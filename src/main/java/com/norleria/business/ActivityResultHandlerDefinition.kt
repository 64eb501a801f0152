/*
 * Hands Koin the activity result handler owned by the Navigator in the calling scope, rather than
 * building a handler of its own.
 */
package com.norleria.business

import me.aartikov.alligator.ActivityResultHandler
import me.aartikov.alligator.AndroidNavigator
import me.aartikov.alligator.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivityResultHandlerDefinition : (Scope, ParametersHolder) -> ActivityResultHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): ActivityResultHandler {
        // The scope's Navigator must be an AndroidNavigator, or this cast throws
        // ClassCastException.
        return (scope.get<Navigator>(clazz = Navigator::class) as AndroidNavigator).activityResultHandler
    }
}
