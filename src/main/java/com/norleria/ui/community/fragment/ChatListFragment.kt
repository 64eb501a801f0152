/*
 * Hosts the community chat list in a single ComposeView. After the view is created, it builds one
 * ChatListViewImpl and registers it with the view model's component. On later view creations it
 * re-initialises the same ChatListViewImpl instead. The fragment's start and destroy callbacks are
 * forwarded to that component. onResume draws the screen behind the system bars with a transparent
 * status bar, and onPause undoes this. Callbacks from the view send navigation, chat actions and
 * the login and banned bottom dialogs back to the view model or the view.
 */
package com.norleria.ui.community.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.community.ChatListViewModel
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.business.screens.community.ChatListScreen
import com.norleria.imamma.community.chat_list.ChatListView
import com.norleria.imamma.community.models.BaseChat
import com.norleria.ui.R
import com.norleria.ui.community.communityBannedFeedbackDialog
import com.norleria.ui.community.communityLoginFeedbackDialog
import com.norleria.ui.community.views.ChatListViewImpl
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

@ExperimentalAnimationApi
internal class ChatListFragment: AbsFragment<ChatListScreen, ChatListViewModel>() {

    /**
     * Resolved through Koin on first access. The SYNCHRONIZED mode runs the initializer only once,
     * even when the first accesses happen at the same time.
     */
    override val vm: ChatListViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<ChatListViewModel>() }

    override val layout: Int = R.layout.compose_view

    /**
     * Outlives the fragment's view, so setContentView can reuse it rather than build and register
     * a new one.
     */
    private var chatListView: ChatListViewImpl? = null

    private val topBarViewModel: TopBarViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<TopBarViewModel>() }

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    /**
     * Null whenever _binding is not a ComposeViewBinding, and that includes when it is null.
     */
    private val binding: ComposeViewBinding?
        get() = _binding as? ComposeViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { root ->
            setContentView(root)
        }
    }

    override fun onStart() {
        // The component is told about the start before the base class runs its own onStart.
        vm.component.onStart()
        super.onStart()
    }

    private var previousStatusBarColor: Int? = null

    override fun onPause() {
        super.onPause()
        removeRetainedView()
        // Restores the default window fitting and the status bar color that onResume changed, so
        // the next screen is not drawn under the system bars.
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            previousStatusBarColor?.let { color -> window.statusBarColor = color }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            previousStatusBarColor = window.statusBarColor
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    override fun onDestroy() {
        // The view-destroyed event always comes before the destroy event, and both come before
        // super.onDestroy.
        vm.component.onViewDestroyed()
        vm.component.onDestroy()
        super.onDestroy()
    }

    private fun setContentView(composeView: ComposeView) {
        // When a view already exists, only the new ComposeView is attached to it. The component's
        // onViewCreated therefore runs once per fragment instance.
        chatListView?.let { view ->
            view.initWithCompose(composeView)
        } ?: run {
            // The callbacks map, in order, to: going back, opening a chat, showing the login
            // dialog, showing the banned dialog, and forwarding a chat to vm.chat.
            val view = ChatListViewImpl(
                composeView,
                topBarViewModel,
                { vm.navigateBack() },
                { goToChat(it) },
                { showLoginBottomFeedback() },
                { showBannedBottomFeedback() },
                { vm.chat(it) },
            )
            chatListView = view
            vm.component.onViewCreated(view)
        }
    }

    private fun showLoginBottomFeedback() {
        // The dialog's two actions lead to signup and to login. It is shown on
        // childFragmentManager without a tag.
        communityLoginFeedbackDialog(
            resources,
            { vm.goToSignup() },
            { vm.goToLogin() }
        ).show(childFragmentManager, null)
    }

    private fun showBannedBottomFeedback() {
        communityBannedFeedbackDialog(
            resources,
            {
                // The support action passes string resource IDs to the view model rather than
                // resolved strings.
                vm.goToSupport(R.string.im_community_v2_support_email_subject_user_id, R.string.im_community_v2_support_subject)
            },
            {
                // The rules link, by contrast, is resolved here from resources before it is handed
                // to the view model.
                val rulesLink = resources.getString(R.string.im_community_v2_rules_link)
                vm.goToRules(rulesLink)
            }
        ).show(childFragmentManager, null)
    }

    private fun goToChat(chat: BaseChat) {
        // Opening a chat is sent to the view as an intent. Before the view is built this is a
        // no-op.
        chatListView?.dispatch(ChatListView.Intent.GoToChat(chat))
    }

}
