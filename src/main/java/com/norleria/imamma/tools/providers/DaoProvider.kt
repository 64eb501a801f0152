/*
 * Maps slug strings to DAOs. setDao returns the provider, so registrations can be chained.
 */
package com.norleria.imamma.tools.providers

import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.database.dao.Dao

interface DaoProvider {
  fun daoFor(slug: String): Dao<Syncable>?
  fun setDao(slug: String, dao: Dao<out Syncable>): DaoProvider
}
