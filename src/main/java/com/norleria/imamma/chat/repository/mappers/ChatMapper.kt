/*
 * Converts a chat record from the network into the community Chat model. It copies every field
 * across one to one, with no defaults or checks; id, name and usersCount fill chatId, title and
 * onlineUsers.
 */
package com.norleria.imamma.chat.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.chat.models.network.NetworkChat
import com.norleria.imamma.community.models.Chat

internal class ChatMapper : Mapper<NetworkChat, Chat> {
    override fun to(input: NetworkChat): Chat {
        // with(input) lets each named argument read the network field directly.
        return with(input) {
            Chat(
                chatId = id,
                title = name,
                image = image,
                onlineUsers = usersCount,
                roomType = roomType,
                order = order,
                trimester = trimester,
                month = month,
                thematic = thematic,
                childMonthsFrom = childMonthsFrom,
                childMonthsTo = childMonthsTo,
                twins = twins
            )
        }
    }
}
