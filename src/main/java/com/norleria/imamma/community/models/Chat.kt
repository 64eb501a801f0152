/*
 * Concrete BaseChat; only chatId, title, image, onlineUsers and roomType must be given, and the
 * other fields take defaults.
 */
package com.norleria.imamma.community.models

data class Chat(
    override val chatId: String,
    override val title: String,
    override val image: String,
    override val onlineUsers: Int,
    override val roomType: String,
    override val order: Int = 0,
    override val trimester: Int? = 0,
    override val month: Int? = null,
    override val thematic: Boolean = false,
    override val childMonthsFrom: Int? = null,
    override val childMonthsTo: Int? = null,
    override val twins: Boolean = false,
) : BaseChat
