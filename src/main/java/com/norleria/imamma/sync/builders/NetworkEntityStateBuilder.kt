/*
 * Declares the lookup of one entity's state in the server's JSON object; a missing state throws
 * rather than returning null.
 */
package com.norleria.imamma.sync.builders

import com.norleria.core.cloud.models.EntityState
import kotlinx.serialization.json.JsonObject

interface NetworkEntityStateBuilder {
  /**
   * gets state object for given entity from map of entities and their states returned from server
   */

  public fun networkEntityState(slug: String, entityStatesMap: JsonObject): EntityState
}
