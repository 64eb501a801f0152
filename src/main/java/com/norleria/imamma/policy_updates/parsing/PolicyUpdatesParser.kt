/*
 * Wraps NetworkPolicyUpdates parsing in the core ResponseParser, returning success with the parsed
 * model or failure with a JsonParsingError.
 */
package com.norleria.imamma.policy_updates.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.policy_updates.models.network.NetworkPolicyUpdates

internal class PolicyUpdatesParser : ResponseParser<NetworkPolicyUpdates>(
    parsedObjectTransform = { _, json ->
        try {
            success(NetworkPolicyUpdates.json(json))
        } catch (e: Throwable) {
            // Catching Throwable also covers the IllegalArgumentException thrown when the body is
            // not an object.
            failure(JsonParsingError(e))
        }
    }
)
