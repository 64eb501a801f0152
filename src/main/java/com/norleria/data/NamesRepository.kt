/*
 * Repository contract holding the list of names and a callback for its changes.
 */
package com.norleria.data

import com.norleria.models.domain.names.Name

interface NamesRepository: ImRepository {

    var names: List<Name>

    var namesChanged: (List<Name>) -> Unit

}
