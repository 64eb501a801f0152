/*
 * Shows the user's notifications as two groups, unread and previously read. Each group has a
 * count, a header, separators and a list. In onStart the fragment sets the toolbar and hands the
 * view model three callbacks. Each list callback builds a fresh NotificationsAdapter, passing it
 * the view model, and writes the list size as the count. It then shows or hides its whole group
 * through one of the two visibility helpers.
 */
package com.norleria.ui.fragments.profile

import android.view.View
import androidx.core.view.isVisible
import com.norleria.business.logic.profile.NotificationsViewModel
import com.norleria.business.screens.profile.NotificationsScreen
import com.norleria.ui.R
import com.norleria.ui.adapters.profile.NotificationsAdapter
import com.norleria.ui.fragments.AbsFragment
import kotlinx.android.synthetic.main.fragment_notifications.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : AbsFragment<NotificationsScreen, NotificationsViewModel>() {

    override val layout: Int = R.layout.fragment_notifications

    override val vm: NotificationsViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        toolbar = tb_notifications

        // Whenever the view model invokes this, the empty-state image and text are shown.
        vm.notificationsEmptyAction = {
            iv_notifications_empty.isVisible = true
            tv_notifications_empty.isVisible = true
        }

        // A list of three items sets the count to "3", installs an adapter over them and shows the
        // group. An empty list sets "0" and hides the group with GONE, so it takes no space.
        vm.unreadNotificationsChanged = {
            tv_notifications_to_read_value.text = it.size.toString()
            rv_notifications_to_read.adapter = NotificationsAdapter(it, vm)

            notificationsToReadVisibility(if (it.isEmpty()) View.GONE else View.VISIBLE)
        }
        vm.readNotificationsChanged = {
            tv_notifications_previous_value.text = it.size.toString()
            rv_notifications_previous.adapter = NotificationsAdapter(it, vm)

            previousNotificationsVisibility(if (it.isEmpty()) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Gives the separators, header, count and list of the unread group one shared visibility so
     * they never disagree. Safe calls skip any view that is null.
     */
    private fun notificationsToReadVisibility(visibility: Int) {
        v_separator?.visibility = visibility
        v_separator_2?.visibility = visibility
        tv_notifications_to_read?.visibility = visibility
        tv_notifications_to_read_value?.visibility = visibility
        rv_notifications_to_read?.visibility = visibility
    }

    /**
     * Does the same for the previous group, with its own two separators.
     */
    private fun previousNotificationsVisibility(visibility: Int) {
        v_separator_3?.visibility = visibility
        v_separator_4?.visibility = visibility
        tv_notifications_previous?.visibility = visibility
        tv_notifications_previous_value?.visibility = visibility
        rv_notifications_previous?.visibility = visibility
    }
}
