/*
 * Koin definition returning a fresh SupportRepositoryImpl as SupportRepository each time it runs.
 */
package com.norleria.imamma

import com.norleria.data.SupportRepository
import com.norleria.data.repositories.impl.SupportRepositoryImpl
import org.koin.core.definition.Definition

internal val SupportRepositoryDefinition: Definition<SupportRepository> = {
    SupportRepositoryImpl()
}
