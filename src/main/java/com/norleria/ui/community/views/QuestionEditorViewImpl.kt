/*
 * Adapts a QuestionEditorView to a Compose screen. render stores each model in a StateFlow, which
 * the composable collects, so new models cause recomposition. User actions in the editor become
 * Intents passed to dispatch, and singleEvent hands one-off events to the externalEvent callback.
 * Picked photos are decoded and compressed off the main thread before being dispatched as image
 * bytes.
 */
package com.norleria.ui.community.views

import android.content.Context
import android.net.Uri
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.ProvideWindowInsets
import com.norleria.business.compressBitmapAsByteArray
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.data.getBitmap
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.models.ImageAttachment
import com.norleria.ui.community.QuestionEditor
import com.norleria.ui.topbar.TopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
internal class QuestionEditorViewImpl(
    view: ComposeView,
    private val topBarViewModel: TopBarViewModel,
    private val externalEvent: (QuestionEditorView.SingleEvent) -> Unit
) : QuestionEditorView() {

    /**
     * Holds null until the first render, so the editor first receives a null draft and a null
     * attachment.
     */
    private val state = MutableStateFlow<QuestionEditorView.Model?>(null)

    /**
     * StateFlow conflates values that are equal, so rendering an equal model twice does not
     * recompose.
     */
    override fun render(model: QuestionEditorView.Model) {
        state.value = model
    }

    override fun singleEvent(singleEvent: QuestionEditorView.SingleEvent) {
        externalEvent(singleEvent)
    }

    /**
     * Runs after state is initialised, because state is declared above it, so the content lambda
     * can safely collect it.
     */
    init {
        initWithCompose(view)
    }

    fun initWithCompose(composeView: ComposeView) {
        composeView.setContent {
            val model = state.collectAsState().value
            // The editor gets either the raw image bytes or a non-empty URL, otherwise null
            val image = if (model != null && model.imageAttachment.image != ImageAttachment.Image.None) {
                when (model.imageAttachment.image) {
                    is ImageAttachment.Image.ByteArray -> {
                        model.imageAttachment.image.imageByteArray
                    }
                    is ImageAttachment.Image.Url -> {
                        val url = model.imageAttachment.image.url
                        if (url.isEmpty()) null else url
                    }
                    ImageAttachment.Image.None -> null
                }
            } else null
            ProvideWindowInsets {
                // Box draws its children in order, so the TopBar is drawn over the editor, and
                // both are anchored at the top start.
                Box(contentAlignment = Alignment.TopStart) {
                    QuestionEditor(
                        model = model,
                        image = image,
                        backAction = { dispatch(QuestionEditorView.Intent.Close) },
                        attachmentButtonClick = this@QuestionEditorViewImpl::attachmentButtonClick,
                        categoriesButtonClick = this@QuestionEditorViewImpl::categoriesButtonClick,
                        onTextChanged = { dispatch(QuestionEditorView.Intent.SetText(it.text)) },
                        onPublishClick = { dispatch(QuestionEditorView.Intent.Publish) }
                    )
                    TopBar(Modifier, topBarViewModel)
                }
            }
        }
    }

    internal fun attachmentButtonClick() {
        dispatch(QuestionEditorView.Intent.OpenPhotos)
    }

    internal fun categoriesButtonClick() {
        dispatch(QuestionEditorView.Intent.OpenCategories)
    }

    /**
     * Only the inner category value is sent in the intent, not the wrapper.
     */
    fun categorySelected(category: QuestionEditorView.Category) {
        dispatch(QuestionEditorView.Intent.SetCategory(category.category))
    }

    /**
     * getBitmap runs on the caller's thread. When it returns null, no intent is sent and any
     * current image stays unchanged.
     */
    fun setAttachment(attachment: Uri, context: Context) {
        val bitmap = getBitmap(context, attachment)
        if (bitmap != null)
            // The compression runs on Dispatchers.Default in a new scope that is not tied to this
            // view's lifetime.
            CoroutineScope(Dispatchers.Default).launch {
                val compressedByteArray =
                    compressBitmapAsByteArray(bitmap)
                // This dispatch call happens on the background thread, not the main thread.
                dispatch(QuestionEditorView.Intent.SetImage(compressedByteArray))
            }
    }

    fun removeAttachment() {
        dispatch(QuestionEditorView.Intent.RemoveImage)
    }
}
