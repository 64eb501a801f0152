/*
 * Selects chats by category, and each list result is sorted ascending by order. twinChat returns
 * the first twins chat in input order, or null.
 */
package com.norleria.imamma.chat.repository.impls

import com.norleria.imamma.community.models.Chat

fun List<Chat>.filterByRoomType(roomType: String): List<Chat> =
    filter { it.roomType == roomType }.sortedBy(Chat::order)

fun List<Chat>.monthlyChats(): List<Chat> =
    filter { it.month != null }.sortedBy(Chat::order)

fun List<Chat>.thematicChats(): List<Chat> =
    filter { it.thematic }.sortedBy(Chat::order)

fun List<Chat>.childrenChats(): List<Chat> =
    filter { it.childMonthsFrom != null || it.childMonthsTo != null }.sortedBy(Chat::order)

fun List<Chat>.twinChat(): Chat? =
    find { it.twins }
