/*
 * Suspending lookup that returns one Syncable record of type T for a child.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.business.Child

interface BaseLastUsed<T: Syncable> {
    suspend fun lastUsed(child: Child): T?
}
