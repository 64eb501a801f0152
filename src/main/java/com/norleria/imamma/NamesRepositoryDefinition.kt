/*
 * Koin definition producing a new NamesRepositoryImpl, with no dependencies, exposed as
 * NamesRepository.
 */
package com.norleria.imamma

import com.norleria.data.NamesRepository
import com.norleria.data.repositories.impl.NamesRepositoryImpl
import org.koin.core.definition.Definition

internal val NamesRepositoryDefinition: Definition<NamesRepository> = {
    NamesRepositoryImpl()
}
