/*
 * Defines the contract for the question editor screen under an MVI base: a Model for rendering,
 * one-off SingleEvents, and a family of Action markers. User Intents and InternalActions each
 * implement one marker, either StateAction, SingleEventAction or AsyncAction, so code that
 * branches on type can tell how to handle each one.
 */
package com.norleria.imamma.community.question_editor.models

import com.norleria.core.errors.KTError
import com.norleria.imamma.community.enums.QnaCategory
import com.norleria.imamma.community.models.CharacterCount
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.imamma.models.ImageAttachment
import com.norleria.mvi.AbstractMviView

abstract class QuestionEditorView : AbstractMviView<QuestionEditorView.Model, QuestionEditorView.SingleEvent, QuestionEditorView.Action>() {

    /**
     * Every Action falls under exactly one leaf marker: StateAction, SingleEventAction, or
     * AsyncAction.
     */
    sealed interface Action
    sealed interface SyncAction : Action
    sealed interface AsyncAction : Action
    sealed interface StateAction : SyncAction
    sealed interface SingleEventAction : SyncAction

    /**
     * User input; each subclass is both an Intent and one Action marker.
     */
    sealed class Intent {

        data class SetText(val text: String) : Intent(), StateAction
        object OpenCategories : Intent(), SingleEventAction
        data class SetCategory(val category: QnaCategory) : Intent(), StateAction
        object OpenPhotos : Intent(), SingleEventAction
        data class SetImage(val image: ByteArray) : Intent(), StateAction
        object RemoveImage : Intent(), StateAction
        /**
         * Publish is the only asynchronous intent; every other intent is a SyncAction.
         */
        object Publish : Intent(), AsyncAction
        object Close : Intent(), SingleEventAction
        object ForceClose : Intent(), SingleEventAction

    }

    /**
     * These actions do not come from the user, so they implement the Action markers directly
     * rather than extending Intent.
     */
    object InternalActions {

        object UploadInProgress : StateAction
        object UploadFailed : StateAction
        /**
         * Unlike SingleEvent.SetInitialText, this action carries no text.
         */
        object SetInitialText : SingleEventAction

        object GoToQuestionDetail : SingleEventAction
        data class UploadCompleted(val serverID: Long) : StateAction
        /**
         * The error defaults to null, so a message alone is enough.
         */
        data class SilentError(val messageError: String, val error: KTError? = null) : SingleEventAction
        data class ShowTopFeedback(val message: Message, val type: TopBarFeedbackType) : SingleEventAction

    }

    /**
     * One-off effects kept apart from Model.
     */
    sealed class SingleEvent {

        data class SetInitialText(val text: String) : SingleEvent()
        data class GoToCategories(val categories: List<Category>) : SingleEvent()
        object ShowNewPhotoPicker : SingleEvent()
        data class ShowEditPhotoPickerFromUrl(val image : String) : SingleEvent()
        data class ShowEditPhotoPickerFromByteArray(val image : ByteArray) : SingleEvent()
        object ShowUnsentContentDialog : SingleEvent()
        data class ShowError(val errorMessage: String, val error: KTError? = null) : SingleEvent()
        data class SilentError(val message: String, val error: KTError? = null) : SingleEvent()
        data class ShowTopFeedback(val message: Message, val type: TopBarFeedbackType) : SingleEvent()
        data class GoToQuestionDetail(val serverID: Long) : SingleEvent()
        object Close : SingleEvent()

    }

    /**
     * Full render state; loading and disableUserInterface are independent flags.
     */
    data class Model(
        val characterCount: CharacterCount,
        val imageAttachment: ImageAttachment,
        val selectedCategory: QnaCategory,
        val screenType: ScreenType,
        val publishButtonEnabled: Boolean,
        val text: String,
        val loading: Boolean,
        val disableUserInterface: Boolean
    )

    /**
     * Pairs a category with its selection flag for the list in GoToCategories.
     */
    data class Category(val category: QnaCategory, val selected: Boolean)

    enum class ScreenType {
        New,
        Edit
    }

    /**
     * Carried by ShowTopFeedback as both action and event.
     */
    enum class Message {
        UploadCompleted,
        UploadFailed
    }

}
