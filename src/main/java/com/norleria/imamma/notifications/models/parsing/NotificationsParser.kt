/*
 * Parses a paged notifications response into a NetworkPagedList through
 * NetworkNotificationPagedList.json, and wraps the outcome in a success or failure result.
 */
package com.norleria.imamma.notifications.models.parsing

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.notifications.models.network.NetworkNotification
import com.norleria.imamma.notifications.models.network.NetworkNotificationPagedList

class NotificationsParser :
    ResponseParser<NetworkPagedList<NetworkNotification>>({ _, jsonElement ->
        try {
            success(NetworkNotificationPagedList.json(jsonElement = jsonElement))
        } catch (e: Throwable) {
            // Catching Throwable means any parsing error becomes a JsonParsingError result instead
            // of escaping the parser.
            failure(JsonParsingError(e))
        }
    })
