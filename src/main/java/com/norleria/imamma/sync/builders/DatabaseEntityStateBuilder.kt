/*
 * Declares how a list of local syncable records for one slug becomes an EntityState, with an
 * optional logger for problems found along the way.
 */
package com.norleria.imamma.sync.builders

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.utils.logging.Logger

interface DatabaseEntityStateBuilder {

    fun databaseEntityState(slug: String,
                            syncables: List<Syncable>,
                            logger: Logger? = null): EntityState
}
