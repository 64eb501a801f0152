/*
 * Declares the community hub callbacks for rooms, login and registration, reconnecting, ads, chat
 * mode and profile.
 */
package com.norleria.business.actions.community

import com.norleria.models.domain.chat.Room
import com.norleria.models.enums.UserStatus

interface CommunityActions {
    fun chat(room: Room)
    fun login()
    fun register()
    fun reconnect()
    fun ad(url: String)
    fun chatMode(mode: UserStatus)
    fun monthChat()
    fun profile()
    fun questions()
}
