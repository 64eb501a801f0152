/*
 * Koin definition that creates a UserNotificationsRepositoryImpl with no injected dependencies and
 * exposes it as UserNotificationsRepository.
 */
package com.norleria.imamma

import com.norleria.data.UserNotificationsRepository
import com.norleria.data.repositories.impl.UserNotificationsRepositoryImpl
import org.koin.core.definition.Definition

internal val UserNotificationsRepositoryDefinition: Definition<UserNotificationsRepository> = {
    UserNotificationsRepositoryImpl()
}
