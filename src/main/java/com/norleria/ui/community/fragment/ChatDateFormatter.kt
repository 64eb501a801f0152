/*
 * Formats a chat date as short weekday, day of month and short month, for example Mon 3 Feb in an
 * English locale.
 */
package com.norleria.ui.community.fragment

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

suspend fun formatChatDate(chatDate: LocalDateTime): String {
    return chatDate.format(DateTimeFormatter.ofPattern("EEE d MMM"))
}
