/*
 * Connects a question-and-answer detail screen's view contract to a Compose UI. Models passed to
 * render are stored in a state flow that the composition collects, so each new model redraws
 * QuestionDetailMain, and user actions in the UI become Intents sent through dispatch. Single
 * events are split: scroll-to-first-answer sets a flag flow the UI reads, and all others go to the
 * externalEvent callback. Picked image Uris are decoded, compressed on a background thread and
 * dispatched as bytes.
 */
package com.norleria.ui.community.views

import android.content.Context
import android.net.Uri
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.ProvideWindowInsets
import com.norleria.business.compressBitmapAsByteArray
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.carosello.Carosello
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.data.getBitmap
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.ui.community.QuestionDetailMain
import com.norleria.ui.getImage
import com.norleria.ui.topbar.TopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

@ExperimentalAnimationApi
@ExperimentalMaterialApi
internal class QuestionDetailViewImpl(
    view: ComposeView,
    val topBarViewModel: TopBarViewModel,
    private val externalEvent: (QnaDetailView.SingleEvent) -> Unit,
    val showAttachment: (Any) -> Unit,
    val navigateBack: () -> Unit,
) : QnaDetailView(),
    KoinComponent {
    private val appInteractorManager: AppInteractorManager by inject()
    /**
     * Starts as Model.Loading so the first composition has a model before any render call arrives.
     */
    val state: MutableStateFlow<Model> = MutableStateFlow(Model.Loading)
    internal val adLogicProvider = AdLogicProvider(get<Carosello>())
    /**
     * The flow itself, not its value, is handed to QuestionDetailMain, so the UI can observe the
     * request to scroll.
     */
    val shouldScrollToFirstAnswer: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * This init block runs after the property initializers above, so state, adLogicProvider and
     * shouldScrollToFirstAnswer already exist when the content is set; moving it above them would
     * let the content capture uninitialized fields.
     */
    init {
        initWithCompose(view)
    }

    override fun render(model: Model) {
        state.value = model
    }

    override fun singleEvent(singleEvent: SingleEvent) {
        // Only ScrollToFirstAnswer is handled here; every other event is forwarded to
        // externalEvent.
        when (singleEvent) {
            is SingleEvent.ScrollToFirstAnswer -> shouldScrollToFirstAnswer.value = true
            else -> externalEvent.invoke(singleEvent)
        }
    }

    fun initWithCompose(composeView: ComposeView) {
        composeView.setContent {
            val state = state.collectAsState()
            // Reads the user's gender from app-wide state, so a change there also recomposes the
            // screen.
            val userGender = appInteractorManager.stateFlow.collectAsState().value.userGender
            ProvideWindowInsets {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The answer popup menu and the answer reply both dispatch
                    // ActionButtonForAnswer, and the same pairing holds for the question; answer
                    // attachments go through getImage first, while question attachments are passed
                    // as they are.
                    QuestionDetailMain(
                        model = state.value,
                        gender = userGender,
                        backAction = navigateBack,
                        onAnswerLikeClicked = { dispatch(Intent.ToggleLikeAnswer(it)) },
                        onAnswerReportClicked = {
                            dispatch(Intent.ActionButtonForAnswer(it))
                        },
                        onAnswerOptionsClicked = { dispatch(Intent.ActionButtonForAnswer(it)) },
                        onAnswerAttachmentClicked = { it.attachment.image.getImage()?.let(showAttachment) },
                        onQuestionReportClicked = {
                            dispatch(Intent.ActionButtonForQuestion)
                        },
                        onQuestionAttachmentClicked = { it.attachment?.let(showAttachment) },
                        onQuestionOptionsClicked = {
                            dispatch(Intent.ActionButtonForQuestion)
                        },
                        onOrderingChanged = { dispatch(Intent.SetOrdering(it)) },
                        onAttachmentButtonClick = { dispatch(Intent.OpenPhotos) },
                        onTextChanged = { dispatch(Intent.SetText(it)) },
                        onPublishClicked = { dispatch(Intent.Publish) },
                        retryAction = {
                            dispatch(Intent.Reload)
                        },
                        adLogicProvider = adLogicProvider,
                        onLoadMoreClicked = { dispatch(Intent.RequestNextPage) },
                        shouldScrollToFirstAnswer = shouldScrollToFirstAnswer,
                    )
                    // Drawn after QuestionDetailMain inside the same Box, so the top bar sits over
                    // the content at the top-left.
                    TopBar(
                        modifier = Modifier,
                        topBarViewModel = topBarViewModel,
                    )
                }
            }
        }
    }

    fun setAttachment(
        attachment: Uri,
        context: Context,
    ) {
        // Decoding happens on the caller's thread; if it yields null, nothing is dispatched.
        val bm = getBitmap(context, attachment)
        if (bm != null) {
            // Compression runs on Dispatchers.Default so the caller is not blocked, and SetImage
            // is dispatched from that background thread.
            CoroutineScope(Dispatchers.Default).launch {
                val byteArray = compressBitmapAsByteArray(bm)
                dispatch(Intent.SetImage(byteArray))
            }
        }
    }

    fun removeAttachment() {
        dispatch(Intent.RemoveImage)
    }
}
