/*
 * Turns a JSON response into NetworkUpdates. Any exception thrown while reading it is returned as
 * a JsonParsingError failure instead of escaping to the caller.
 */
package com.norleria.imamma.app_updates.parsing

import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.imamma.app_updates.models.network.NetworkUpdates

class UpdatesParser : ResponseParser<NetworkUpdates>(
        { _, json ->
            try {
                success(NetworkUpdates.json(json))
            } catch (throwable: Throwable) {
                failure(JsonParsingError(throwable))
            }
        },
        true
)
