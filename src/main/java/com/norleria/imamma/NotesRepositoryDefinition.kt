/*
 * Koin definition returning a new NotesRepositoryImpl typed as NotesRepository, built without
 * constructor arguments.
 */
package com.norleria.imamma

import com.norleria.data.NotesRepository
import com.norleria.data.repositories.impl.NotesRepositoryImpl
import org.koin.core.definition.Definition

internal val NotesRepositoryDefinition: Definition<NotesRepository> = {
    NotesRepositoryImpl()
}
