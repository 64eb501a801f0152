/*
 * Koin definition for PushNotificationsRepository that builds a fresh
 * PushNotificationsRepositoryImpl each time it is invoked and uses neither the scope nor the
 * parameters.
 */
package com.norleria.imamma

import com.norleria.data.PushNotificationsRepository
import com.norleria.data.repositories.impl.PushNotificationsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationsRepositoryDefinition : (Scope, ParametersHolder) -> PushNotificationsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): PushNotificationsRepository = PushNotificationsRepositoryImpl()
}
