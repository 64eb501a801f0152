/*
 * Koin definition that constructs a VersioningRepositoryImpl on each call and hands it out as
 * VersioningRepository.
 */
package com.norleria.imamma

import com.norleria.data.VersioningRepository
import com.norleria.data.repositories.impl.VersioningRepositoryImpl
import org.koin.core.definition.Definition

internal val VersioningRepositoryDefinition: Definition<VersioningRepository> = {
    VersioningRepositoryImpl()
}
