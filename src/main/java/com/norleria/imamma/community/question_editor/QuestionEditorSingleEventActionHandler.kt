/*
 * Turns each one-shot editor action into a single event for the view to consume, such as
 * navigation, a picker, a dialog or feedback. It reads the current QuestionEditorState and the
 * question being edited, but it never changes either. Because the when is used as an expression,
 * every SingleEventAction subtype needs a branch, so adding an action type breaks compilation
 * until it is handled here.
 */
package com.norleria.imamma.community.question_editor

import com.norleria.core.errors.KTError
import com.norleria.core.utils.string.contentNotEquals
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.enums.categoriesForCreation
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.question_editor.models.QuestionEditorState
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.imamma.models.ImageAttachment

object QuestionEditorSingleEventActionHandler {
    /**
     * qna is null when there is no existing question, and only the Close branch reads it, to
     * compare its content with the current text.
     */
    fun handle(
        qna: BaseQna?,
        state: QuestionEditorState,
        singleEventIntent: QuestionEditorView.SingleEventAction
    ): QuestionEditorView.SingleEvent {
        return when (singleEventIntent) {
            QuestionEditorView.InternalActions.SetInitialText -> initialText(state.text)
            QuestionEditorView.Intent.OpenCategories -> openCategories(state.selectedCategory)
            QuestionEditorView.Intent.OpenPhotos -> openPhotos(state.imageAttachment.image)
            is QuestionEditorView.InternalActions.GoToQuestionDetail -> goToQuestionDetail(state.serverID)
            QuestionEditorView.Intent.Close -> goBack(
                previousText = qna?.content,
                currentText = state.text,
            )
            // Unlike Close, ForceClose skips the unsent-text check and always yields Close.
            QuestionEditorView.Intent.ForceClose -> forceGoBack()
            is QuestionEditorView.InternalActions.SilentError -> silentError(
                messageError = singleEventIntent.messageError,
                error = singleEventIntent.error
            )
            is QuestionEditorView.InternalActions.ShowTopFeedback -> showFeedback(
                feedback = singleEventIntent.message,
                type = singleEventIntent.type
            )
        }
    }

    private fun initialText(text: String): QuestionEditorView.SingleEvent.SetInitialText {
        return QuestionEditorView.SingleEvent.SetInitialText(text)
    }

    private fun openCategories(selectedCategory: QnaCategory): QuestionEditorView.SingleEvent.GoToCategories {
        return QuestionEditorView.SingleEvent.GoToCategories(categories = getCategoriesWith(selectedCategory))
    }

    /**
     * With no image attached, the new-photo picker opens; otherwise the edit picker opens
     * preloaded with either the raw bytes or the URL of the current image.
     */
    private fun openPhotos(image: ImageAttachment.Image): QuestionEditorView.SingleEvent {
        return when (image) {
            ImageAttachment.Image.None -> QuestionEditorView.SingleEvent.ShowNewPhotoPicker
            is ImageAttachment.Image.ByteArray -> QuestionEditorView.SingleEvent.ShowEditPhotoPickerFromByteArray(image = image.imageByteArray)
            is ImageAttachment.Image.Url -> QuestionEditorView.SingleEvent.ShowEditPhotoPickerFromUrl(image = image.url)
        }
    }

    /**
     * serverID is set only by UploadCompleted in the state handler. Before that, a silent error is
     * returned instead of navigation.
     */
    private fun goToQuestionDetail(serverID: Long?): QuestionEditorView.SingleEvent {
        return if (serverID == null) {
            QuestionEditorView.SingleEvent.SilentError(message = "Tried to open question detail but no server ID is present")
        } else {
            QuestionEditorView.SingleEvent.GoToQuestionDetail(serverID)
        }
    }

    /**
     * A null previous text is compared as an empty string. For example, previous "Hello" against
     * current "Hello!" shows the unsent-content dialog, and matching text closes directly.
     */
    private fun goBack(previousText: String?, currentText: String): QuestionEditorView.SingleEvent {
        return if (currentText.contentNotEquals(previousText ?: "")) {
            QuestionEditorView.SingleEvent.ShowUnsentContentDialog
        } else {
            QuestionEditorView.SingleEvent.Close
        }
    }

    private fun forceGoBack(): QuestionEditorView.SingleEvent.Close {
        return QuestionEditorView.SingleEvent.Close
    }

    private fun silentError(
        messageError: String,
        error: KTError?
    ): QuestionEditorView.SingleEvent.SilentError {
        return QuestionEditorView.SingleEvent.SilentError(messageError, error)
    }

    private fun showFeedback(
        feedback: QuestionEditorView.Message,
        type: TopBarFeedbackType
    ): QuestionEditorView.SingleEvent.ShowTopFeedback {
        return QuestionEditorView.SingleEvent.ShowTopFeedback(
            message = feedback,
            type = type
        )
    }

    /**
     * The list has one entry per categoriesForCreation item, in its order, and the entry equal to
     * selectedCategory is marked. If selectedCategory is not among them, no entry is selected.
     */
    private fun getCategoriesWith(selectedCategory: QnaCategory): List<QuestionEditorView.Category> {
        return categoriesForCreation.map {
            QuestionEditorView.Category(
                category = it,
                selected = selectedCategory == it,
            )
        }
    }
}
