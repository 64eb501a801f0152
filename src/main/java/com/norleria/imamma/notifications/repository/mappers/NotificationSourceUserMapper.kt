/*
 * Converts a network notification source user into the business model by copying id, username,
 * picture and ranking field for field, with no checks or defaults added.
 */
package com.norleria.imamma.notifications.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.notifications.models.business.NotificationSourceUser
import com.norleria.imamma.notifications.models.network.NetworkNotificationSourceUser

class NotificationSourceUserMapper : Mapper<NetworkNotificationSourceUser, NotificationSourceUser> {

    override fun to(input: NetworkNotificationSourceUser): NotificationSourceUser {
        return NotificationSourceUser(
            id = input.id,
            username = input.username,
            picture = input.picture,
            ranking = input.ranking
        )
    }
}
