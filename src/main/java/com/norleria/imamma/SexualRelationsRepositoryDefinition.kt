/*
 * Koin definition lambda that constructs a SexualRelationsRepositoryImpl with no arguments and
 * returns it as SexualRelationsRepository.
 */
package com.norleria.imamma

import com.norleria.data.SexualRelationsRepository
import com.norleria.data.repositories.impl.SexualRelationsRepositoryImpl
import org.koin.core.definition.Definition

internal val SexualRelationsRepositoryDefinition: Definition<SexualRelationsRepository> = {
    SexualRelationsRepositoryImpl()
}
