/*
 * Community main chat screen as an MVI view that exposes a composable Chat function instead of
 * owning a ComposeView. render stores each model in a state flow, and Chat collects it and draws
 * CommunityChatMain. User actions are passed to dispatch as intents. Every single event is handed
 * to externalEvent unchanged.
 */
package com.norleria.ui.community.views

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.norleria.carosello.Carosello
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.mvi.AbstractMviView
import com.norleria.ui.community.CommunityChatMain
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@ExperimentalFoundationApi
@ExperimentalAnimationApi
class CommunityChatViewImpl(
    private val externalEvent: (MainChatView.SingleEvent) -> Unit,
    private val showRules: () -> Unit
) : AbstractMviView<MainChatView.Model, MainChatView.SingleEvent, MainChatView.Action>(),
    KoinComponent {

    /**
     * Shows Loading until the first render call replaces it.
     */
    private val state: MutableStateFlow<MainChatView.Model> = MutableStateFlow(MainChatView.Model.Loading)

    /**
     * Carosello is taken from Koin when the view is built, so it must be registered in Koin before
     * that. The provider is created once per view and reused on every recomposition.
     */
    private val adLogicProvider = AdLogicProvider(get<Carosello>())

    override fun render(model: MainChatView.Model) {
        state.value = model
    }

    override fun singleEvent(singleEvent: MainChatView.SingleEvent) {
        externalEvent(singleEvent)
    }

    @ExperimentalMaterialApi
    @Composable
    fun Chat() {
        val model by state.collectAsState()

        // Reloading dispatches LoadChats, and rule clicks call showRules directly without going
        // through an intent.
        CommunityChatMain(
            model,
            false,
            goToChat = { dispatch(MainChatView.Intent.GoToChat(it)) },
            goToMore = { dispatch(MainChatView.Intent.GoToMore) },
            filterEnabled = { dispatch(MainChatView.Intent.EnabledFilter(it)) },
            onClickRule = showRules,
            adLogicProvider,
            reloadChats = { dispatch(MainChatView.Intent.LoadChats) }
        )
    }

}
