/*
 * Bridges an MVI view to a Compose screen of community questions. render pushes each model into a
 * state flow, and the Questions composable collects that flow. User gestures in the composable
 * become intents passed to dispatch. One-off events arrive through singleEvent, which opens the
 * category or ordering pickers, shows ban, login or silence feedback, or hands anything else to
 * externalEvent. The picker callbacks send the user's choice back as an intent.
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
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.mvi.AbstractMviView
import com.norleria.ui.community.CommunityQuestionsMain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDateTime

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

@ExperimentalAnimationApi
@ExperimentalFoundationApi
class CommunityQuestionsViewImpl(
    private val externalEvent: (MainQnaView.SingleEvent) -> Unit,
    private val openCategories: (List<MainQnaView.Category>, (MainQnaView.Category) -> Unit) -> Unit,
    private val openOrderings: (List<MainQnaView.Ordering>, (MainQnaView.Ordering) -> Unit) -> Unit,
    private val showBannedBottomFeedback: () -> Unit,
    private val showLoginBottomFeedback: () -> Unit,
    private val showSilencedBottomFeedback: (silencedUntil: LocalDateTime) -> Unit,
    private val showImage: (String) -> Unit,
) :
    AbstractMviView<MainQnaView.Model, MainQnaView.SingleEvent, MainQnaView.Action>(), KoinComponent {

    private val appInteractorManager: AppInteractorManager by inject()

    /**
     * Starts as Loading so the screen has a model to draw before the first render call, which then
     * replaces it.
     */
    val state = MutableStateFlow<MainQnaView.Model>(MainQnaView.Model.Loading)

    /**
     * Built once per view instance from the injected Carosello, so every recomposition of
     * Questions reuses the same provider.
     */
    private val adLogicProvider = AdLogicProvider(get<Carosello>())

    override fun render(model: MainQnaView.Model) {
        state.value = model
    }

    /**
     * Only these four event types are handled here; all other events go to externalEvent
     * unchanged.
     */
    override fun singleEvent(event: MainQnaView.SingleEvent) {
        when (event) {
            is MainQnaView.SingleEvent.GoToCategories -> openCategories(event.categories) {
                // The picker gets the full category list and a callback, and the chosen Category's
                // category field comes back as a SelectCategory intent.
                dispatch(MainQnaView.Intent.SelectCategory(it.category))
            }
            is MainQnaView.SingleEvent.GoToOrderings -> openOrderings(event.ordering) {
                // The ordering picker works the same way, with the chosen entry's order field sent
                // as SelectOrdering.
                dispatch(MainQnaView.Intent.SelectOrdering(it.order))
            }
            is MainQnaView.SingleEvent.BannedBottomFeedback -> showBannedBottomFeedback()
            is MainQnaView.SingleEvent.NeedLoginBottomFeedback -> showLoginBottomFeedback()
            is MainQnaView.SingleEvent.SilencedBottomFeedback -> showSilencedBottomFeedback(event.silencedUntil)
            else -> externalEvent(event)
        }
    }

    @ExperimentalMaterialApi
    @Composable
    fun Questions(
        ) {
        val model by state.collectAsState()
        // App-wide state supplies gender and username, so the screen recomposes whenever that flow
        // emits.
        val appInfoState  by appInteractorManager.stateFlow.collectAsState()

        // onGoToQna casts the tapped item to Qna, so only Qna items may be passed to it. onRefresh
        // reloads the list through LoadQnas.
        CommunityQuestionsMain(
            model = model,
            onCategoriesClick = { dispatch(MainQnaView.Intent.OpenCategories) },
            onQuestionClick = { dispatch(MainQnaView.Intent.GoToQna(it as MainQnaView.QnaItem.Qna)) },
            onOrderingClicked = { dispatch(MainQnaView.Intent.OpenOrderings) },
            onAddQuestionClicked = { dispatch(MainQnaView.Intent.GoToNewQna) },
            onLoadMoreClicked = { dispatch(MainQnaView.Intent.LoadNextPage) },
            adLogicProvider = adLogicProvider,
            type = appInfoState.userGender,
            username = appInfoState.username,
            retryAction = {
                dispatch(MainQnaView.Intent.LoadQnas)
            }
        )
    }
}
