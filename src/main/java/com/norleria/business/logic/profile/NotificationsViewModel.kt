/*
 * Backs the notifications screen. While resumed it publishes the user's notifications split into
 * unread and read, plus an empty action when there are none, and republishes on every repository
 * change; pausing swaps that listener for a no-op. A tapped notification is marked as read, and a
 * Q&A comment notification opens its question.
 */
package com.norleria.business.logic.profile

import androidx.lifecycle.viewModelScope
import com.norleria.business.actions.profile.NotificationsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.community.QnaAndComment
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.profile.NotificationsScreen
import com.norleria.data.UserNotificationsRepository
import com.norleria.models.domain.push.QnaComment
import com.norleria.models.domain.usersnotifications.Notification
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class NotificationsViewModel : AbsViewModel<NotificationsScreen>(), NotificationsActions {

    private val userNotificationsRepository by inject<UserNotificationsRepository>()

    var notificationsEmptyAction: () -> Unit = {}
    var unreadNotificationsChanged: (List<Notification>) -> Unit = {}
    var readNotificationsChanged: (List<Notification>) -> Unit = {}

    override fun resumed() {
        super.resumed()
        notificationsChanged(userNotificationsRepository.notifications)
        userNotificationsRepository.notificationsChanged = { notificationsChanged(it) }
    }

    override fun paused() {
        super.paused()
        userNotificationsRepository.notificationsChanged = {}
    }

    override fun notification(notification: Notification) {
        if (!notification.read) {
            viewModelScope.launch {
                userNotificationsRepository.setNotificationsAsRead(listOf(notification.localId))
            }
        }
        (notification.details as? QnaComment)?.let {
            navigate(QuestionDetailScreen(QnaAndComment(it.qnaId, it.answerId)))
        }
    }

    private fun notificationsChanged(notifications: List<Notification>) {
        if (notifications.isEmpty()) notificationsEmptyAction()
        unreadNotificationsChanged(notifications.filter { !it.read })
        readNotificationsChanged(notifications.filter { it.read })
    }
}
