/*
 * Builds an EntityState from a sync-get response by handing the slug and the JSON-object body to
 * the builder, always as success.
 */
package com.norleria.imamma.network.parsing.sync

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.sync.builders.NetworkEntityStateBuilder
import kotlinx.serialization.json.jsonObject

/**
 * A body that is not a JSON object throws from jsonObject, and nothing here catches it.
 */
class SyncGetResponseParser(
    networkEntityStateBuilder: NetworkEntityStateBuilder,
) : ResponseParser<EntityState>({ slug, json ->
    success(networkEntityStateBuilder.networkEntityState(
        slug = slug,
        entityStatesMap = json.jsonObject,
    ))
})
