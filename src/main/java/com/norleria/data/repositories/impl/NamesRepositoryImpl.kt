/*
 * Holds the stored names in memory, loads them from the database in init, and calls namesChanged
 * on every assignment to the list.
 */
package com.norleria.data.repositories.impl

import com.norleria.data.NamesRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.names.Name

class NamesRepositoryImpl : AbsImRepository(), NamesRepository {

    override var namesChanged: (List<Name>) -> Unit = {}

    override var names: List<Name> = emptyList()
        set(value) {
            field = value
            namesChanged(value)
        }

    override suspend fun init() {
        names = database.names.getAll()
    }

}
