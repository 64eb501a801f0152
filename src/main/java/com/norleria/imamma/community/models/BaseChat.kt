/*
 * Contract for chat room models; trimester, month and the child-month bounds are nullable, so any
 * of them may be absent.
 */
package com.norleria.imamma.community.models

interface BaseChat {
    val chatId: String
    val title: String
    val image: String
    val onlineUsers: Int
    val roomType: String
    val order: Int
    val trimester: Int?
    val month: Int?
    val thematic: Boolean
    val childMonthsFrom: Int?
    val childMonthsTo: Int?
    val twins: Boolean
}
