/*
 * Koin definition returning a fresh TextsRepositoryImpl as TextsRepository, built with no
 * constructor arguments.
 */
package com.norleria.imamma

import com.norleria.data.TextsRepository
import com.norleria.data.repositories.impl.TextsRepositoryImpl
import org.koin.core.definition.Definition

internal val TextsRepositoryDefinition: Definition<TextsRepository> = {
    TextsRepositoryImpl()
}
