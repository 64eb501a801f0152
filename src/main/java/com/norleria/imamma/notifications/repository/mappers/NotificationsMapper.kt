/*
 * Turns one page of network notifications into a business PagedList, mapping each entry in order
 * and keeping the response's more-pages flag. Each nested source user goes through the injected
 * user mapper, and each raw date goes through localDateTime.
 */
package com.norleria.imamma.notifications.repository.mappers

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.cloud.models.PagedList
import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.time.localDateTime
import com.norleria.imamma.notifications.models.business.Notification
import com.norleria.imamma.notifications.models.business.NotificationSourceUser
import com.norleria.imamma.notifications.models.network.NetworkNotification
import com.norleria.imamma.notifications.models.network.NetworkNotificationSourceUser

class NotificationsMapper(
    private val notificationSourceUserMapper: Mapper<in NetworkNotificationSourceUser, NotificationSourceUser>
) : Mapper<NetworkPagedList<NetworkNotification>, PagedList<Notification>> {

    override fun to(input: NetworkPagedList<NetworkNotification>): PagedList<Notification> {
        val list = input.list.map {
            // Any exception thrown by the user mapper or localDateTime escapes from to;
            // GetNotificationsImpl catches it and reports it as a JsonParsingError.
            Notification(
                id = it.id,
                content = it.content,
                type = it.type,
                tapped = it.tapped,
                sourceUser = notificationSourceUserMapper.to(it.sourceUser),
                sourceObjectID = it.sourceObjectID,
                targetObjectID = it.targetObjectID,
                date = it.date.localDateTime()
            )
        }
        // An empty input list gives an empty page, and morePagesAvailable is still taken from the
        // response.
        return PagedList(list, input.morePagesAvailable)
    }
}
