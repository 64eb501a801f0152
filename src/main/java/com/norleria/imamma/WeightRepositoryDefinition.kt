/*
 * Koin definition that builds a WeightRepositoryImpl without dependencies and returns it as
 * WeightRepository.
 */
package com.norleria.imamma

import com.norleria.data.WeightRepository
import com.norleria.data.repositories.impl.WeightRepositoryImpl
import org.koin.core.definition.Definition

internal val WeightRepositoryDefinition: Definition<WeightRepository> = {
    WeightRepositoryImpl()
}
