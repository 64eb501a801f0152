package com.norleria.imamma

import com.norleria.data.AuthRepository
import com.norleria.data.repositories.impl.AuthRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Auth repository
 */
internal val AuthRepositoryDefinition: Definition<AuthRepository> = {
    AuthRepositoryImpl()
}
