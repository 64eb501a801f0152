/*
 * Shows the banned dialog with an empty message when the user is banned. Closing it calls the
 * fragment's view model close(). A banned value of null or false shows nothing.
 */
package com.norleria.ui.community.fragment

import com.norleria.models.domain.chat.UserInfo
import com.norleria.ui.utils.ImDialogs

internal class UserBannedRunnable(
    private val userInfo: UserInfo,
    private val fragment: ChatFragment
) : Runnable {

    override fun run() {
        if(userInfo.banned == true) {
            ImDialogs.banned(fragment.context, "", CloseChatAction(fragment.vm))
        }
    }

}
