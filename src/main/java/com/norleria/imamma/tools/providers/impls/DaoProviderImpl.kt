/*
 * Keeps DAOs in a mutable map keyed by slug. Calling setDao again with the same slug replaces the
 * earlier DAO.
 */
package com.norleria.imamma.tools.providers.impls

import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.database.dao.Dao
import com.norleria.imamma.tools.providers.DaoProvider

class DaoProviderImpl : DaoProvider {
  private val daoMap: MutableMap<String, Dao<*>> = mutableMapOf()

  override fun daoFor(slug: String): Dao<Syncable>? {
    // Gives null for an unregistered slug. Type erasure means the element type is not checked at
    // runtime.
    return daoMap[slug] as? Dao<Syncable>?
  }

  override fun setDao(slug: String, dao: Dao<out Syncable>): DaoProvider {
    daoMap[slug] = dao
    return this
  }
}
