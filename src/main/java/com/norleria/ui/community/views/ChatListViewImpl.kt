/*
 * Chat list screen built with Compose on top of the MVI view contract. Each model from render is
 * stored in a state flow. The Compose content collects that flow and redraws ChatList with a
 * TopBar over it. One-off events go to the callbacks passed to the constructor, while clicks on a
 * chat and back navigation go straight from ChatList to onChatClicked and navigateBack.
 */
package com.norleria.ui.community.views

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.imamma.community.chat_list.ChatListView
import com.norleria.imamma.community.models.BaseChat
import com.norleria.mvi.AbstractMviView
import com.norleria.ui.community.ChatList
import com.norleria.ui.topbar.TopBar
import kotlinx.coroutines.flow.MutableStateFlow

@ExperimentalAnimationApi
internal class ChatListViewImpl(
    view: ComposeView,
    private val topBarViewModel: TopBarViewModel,
    private val navigateBack: () -> Unit,
    private val onChatClicked: (BaseChat) -> Unit,

    private val showLoginBottomFeedback: () -> Unit,
    private val showBannedBottomFeedback: () -> Unit,
    private val goToChat: (BaseChat) -> Unit
) : AbstractMviView<ChatListView.Model, ChatListView.SingleEvent, ChatListView.Intent>() {

    /**
     * Starts as a loaded model with an empty list and an empty string, so the screen shows an
     * empty list until the first render arrives.
     */
    private val state: MutableStateFlow<ChatListView.Model> = MutableStateFlow(ChatListView.Model.Loaded(listOf(), ""))

    /**
     * This runs after state is set up, because property initializers and init blocks run in
     * declaration order, so the content can read state.
     */
    init {
        initWithCompose(view)
    }

    override fun render(model: ChatListView.Model) {
        // Setting the value makes collectAsState recompose. A StateFlow ignores a value equal to
        // the current one, so rendering an equal model causes no redraw.
        state.value = model
    }

    override fun singleEvent(singleEvent: ChatListView.SingleEvent) {
        // The when has no else branch, so adding a new SingleEvent type requires handling it here.
        when (singleEvent) {
            ChatListView.SingleEvent.ShowLoginBottomFeedback -> showLoginBottomFeedback()
            ChatListView.SingleEvent.ShowBannedBottomFeedback -> showBannedBottomFeedback()
            is ChatListView.SingleEvent.GoToChat -> goToChat(singleEvent.chat)
        }
    }

    /**
     * Each call replaces the whole content of the given view, so calling it again rebinds the same
     * state to another view.
     */
    fun initWithCompose(composeView: ComposeView) {
        composeView.setContent {
            val model by state.collectAsState()

            // Supplies LocalWindowInsets, which the two padding modifiers below read for the
            // status bar and navigation bar sizes.
            ProvideWindowInsets {
                Box {
                    ChatList(
                        Modifier
                            // Status bar padding on top
                            .composed {
                                // The padding is wrapped in composed because
                                // rememberInsetsPaddingValues and LocalWindowInsets.current can
                                // only be read during composition.
                                padding(
                                    rememberInsetsPaddingValues(
                                        LocalWindowInsets.current.statusBars,
                                        applyTop = true
                                    )
                                )
                            }
                            // Navigation bar padding on start, end and bottom
                            .composed {
                                // applyTop is false so the top inset is not added twice, since the
                                // status bar padding above already covers it.
                                padding(
                                    rememberInsetsPaddingValues(
                                        LocalWindowInsets.current.navigationBars,
                                        applyStart = true,
                                        applyTop = false,
                                        applyEnd = true,
                                        applyBottom = true
                                    )
                                )
                            },
                        model,
                        onChatClicked = onChatClicked,
                        backAction = navigateBack
                    )

                    // Declared after ChatList inside the Box, so it is drawn over the list. It
                    // gets no inset padding.
                    TopBar(modifier = Modifier, topBarViewModel = topBarViewModel)
                }
            }
        }
    }

}
