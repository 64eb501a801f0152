/*
 * Koin definition that builds a FileResourcesRepositoryImpl with no dependencies and exposes it as
 * FileResourcesRepository.
 */
package com.norleria.imamma

import com.norleria.data.FileResourcesRepository
import com.norleria.data.repositories.impl.FileResourcesRepositoryImpl
import org.koin.core.definition.Definition

internal val FileResourcesRepositoryDefinition: Definition<FileResourcesRepository> = {
    FileResourcesRepositoryImpl()
}
