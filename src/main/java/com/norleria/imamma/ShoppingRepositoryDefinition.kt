/*
 * Koin definition creating a fresh ShoppingRepositoryImpl on each run, returned as the
 * ShoppingRepository type.
 */
package com.norleria.imamma

import com.norleria.data.ShoppingRepository
import com.norleria.data.repositories.impl.ShoppingRepositoryImpl
import org.koin.core.definition.Definition

internal val ShoppingRepositoryDefinition: Definition<ShoppingRepository> = {
    ShoppingRepositoryImpl()
}
