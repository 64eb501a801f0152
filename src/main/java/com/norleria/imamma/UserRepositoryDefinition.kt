/*
 * Koin definition returning a new UserRepositoryImpl typed as UserRepository on each invocation.
 */
package com.norleria.imamma

import com.norleria.data.UserRepository
import com.norleria.data.repositories.impl.UserRepositoryImpl
import org.koin.core.definition.Definition

internal val UserRepositoryDefinition: Definition<UserRepository> = {
    UserRepositoryImpl()
}
