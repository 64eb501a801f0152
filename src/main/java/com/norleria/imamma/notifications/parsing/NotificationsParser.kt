/*
 * Parses a response whose top level is a bare array of notifications into a plain list.
 */
package com.norleria.imamma.notifications.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.jsonArrayOrNull
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.notifications.models.network.NetworkNotification
import kotlinx.serialization.SerializationException

class NotificationsParser : ResponseParser<List<NetworkNotification>>({ _, jsonElement ->
    try {
        // Each element goes through NetworkNotification.json, so one bad element fails the whole
        // list. A null from jsonArrayOrNull becomes a SerializationException, which the catch
        // below turns into a failure.
        success(jsonElement.jsonArrayOrNull
            ?.map(NetworkNotification.Companion::json)
            ?: throw SerializationException("Missing 'notification' array in notifications response"))
    } catch (e: Throwable) {
        failure(JsonParsingError(e))
    }
})
