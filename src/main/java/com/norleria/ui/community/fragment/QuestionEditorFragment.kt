/*
 * Hosts a question editor on a ComposeView: it creates or reattaches a QuestionEditorViewImpl and
 * turns that view's single events into bottom sheets, top-bar messages, a draft dialog or
 * view-model calls. Choices made in the sheets, and images returned by the picker, flow back into
 * the same view. The view model's component is told when the view is created, started and
 * destroyed. Three nullable dialog fields stop each sheet from opening twice. The activity window
 * is drawn edge-to-edge while the fragment is resumed and restored when it pauses.
 */
package com.norleria.ui.community.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.community.QuestionEditorViewModel
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.business.screens.community.QuestionEditorScreen
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.ui.R
import com.norleria.ui.colorForFeedbackType
import com.norleria.ui.community.ImageOptionsSource
import com.norleria.ui.community.ImagePickerSource
import com.norleria.ui.community.imageImportChooser
import com.norleria.ui.community.imageOptionsChooser
import com.norleria.ui.community.questionEditorCategories
import com.norleria.ui.community.resources.string
import com.norleria.ui.community.views.QuestionEditorViewImpl
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImagePicker
import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
@ExperimentalComposeUiApi
class QuestionEditorFragment :
    AbsFragment<QuestionEditorScreen, QuestionEditorViewModel>() {

    /**
     * Each of these is non-null only while its sheet is open: setClosedAction resets it to null,
     * and the matching show method returns early while it is set, so repeated events never stack
     * two copies of a sheet.
     */
    private var attachmentOptionsDialog: ComposeBottomSheetDialog? = null
    private var photoPickerDialog: ComposeBottomSheetDialog? = null
    private var questionCategoriesDialog: ComposeBottomSheetDialog? = null
    override val vm: QuestionEditorViewModel by viewModel()
    override val layout: Int = R.layout.compose_view
    /**
     * The picked image is handed to the current baseView with the current context; if no editor
     * view exists yet, the result is dropped.
     */
    private val imagePicker =
        ImagePicker(this) { baseView?.setAttachment(it, requireContext()) }
    private val topBarViewModel: TopBarViewModel by viewModel()
    /**
     * Held by the fragment rather than by its view, so when the view is recreated setContentView
     * reuses this instance instead of building a new one.
     */
    private var baseView: QuestionEditorViewImpl? = null
    /**
     * Null when _binding is absent or is not a ComposeViewBinding, in which case onViewCreated
     * skips setup.
     */
    private val binding get() = _binding as? ComposeViewBinding

    override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.run { setContentView(this) }
    }

    /**
     * The first call builds the editor, stores it in baseView and registers it with vm.component.
     * Later calls only attach the existing editor to the new root, so the component is registered
     * once per fragment instance.
     */
    private fun setContentView(root: ComposeView) {
        val editorView = baseView
        if (editorView == null) {
            QuestionEditorViewImpl(root, topBarViewModel) { event ->
                when (event) {
                    is QuestionEditorView.SingleEvent.GoToCategories -> showCategoriesPicker(
                        event.categories
                    )
                    is QuestionEditorView.SingleEvent.GoToQuestionDetail -> vm.navigateBack()
                    // Both GoToQuestionDetail and Close simply navigate back, and SetInitialText
                    // is deliberately ignored here.
                    QuestionEditorView.SingleEvent.ShowNewPhotoPicker -> showNewPhotoPicker()
                    is QuestionEditorView.SingleEvent.ShowEditPhotoPickerFromByteArray -> showEditPhotoPicker(
                        event.image
                    )
                    is QuestionEditorView.SingleEvent.ShowEditPhotoPickerFromUrl -> showEditPhotoPicker(
                        event.image
                    )
                    is QuestionEditorView.SingleEvent.SilentError -> vm.logSilentError(event.message,
                        event.error)
                    is QuestionEditorView.SingleEvent.ShowError -> {
                        // ShowError both displays the message and logs it, while SilentError only
                        // logs.
                        showError(event.errorMessage)
                        vm.logSilentError(event.errorMessage, event.error)
                    }
                    is QuestionEditorView.SingleEvent.ShowTopFeedback -> showTopFeedback(
                        event.message.run { string(resources) },
                        event.type
                    )
                    is QuestionEditorView.SingleEvent.SetInitialText -> { /* do nothing */
                    }
                    // The dialog lets the user decide whether the editor is force-closed or stays
                    // open.
                    QuestionEditorView.SingleEvent.ShowUnsentContentDialog -> showDraftDataDialog()
                    QuestionEditorView.SingleEvent.Close -> vm.navigateBack()
                }
            }.run { baseView = this; vm.component.onViewCreated(this) }
        } else {
            editorView.initWithCompose(root)
        }
    }

    /**
     * Sends a ShowTopBar intent with the message, a fixed 2000L duration value and a colour
     * derived from the type, for example ERROR when called from showError.
     */
    private fun showTopFeedback(message: String, type: TopBarFeedbackType) {
        topBarViewModel.action(
            Intent.ShowTopBar(
                TopBarData(
                    message,
                    2000L,
                    type.colorForFeedbackType(resources)
                )
            )
        )
    }

    private fun showError(message: String) {
        showTopFeedback(message, type = TopBarFeedbackType.ERROR)
    }

    /**
     * Only ByteArray and String images open the options sheet; an image of any other type is
     * ignored without feedback.
     */
    private fun showEditPhotoPicker(image: Any) {
        when (image) {
            is ByteArray -> showAttachmentOptions(image)
            is String -> showAttachmentOptions(image)
        }
    }

    private fun showNewPhotoPicker() {
        if (photoPickerDialog != null) return
        // If the chooser returns null, the field stays null and the show call below does nothing.
        photoPickerDialog =
            BottomBar.imageImportChooser(
                title = resources.getString(com.imamma.design_system.R.string.im_communityv2_pick_photo_title)
            ) { _, source: ImagePickerSource, _ ->
                when (source) {
                    // Any source other than camera or gallery is ignored.
                    ImagePickerSource.CAMERA -> imagePicker.pickFromCamera(this)
                    ImagePickerSource.GALLERY -> imagePicker.pickFromGallery(this)
                    else -> Unit
                }
            }?.apply { setClosedAction { photoPickerDialog = null } }
        photoPickerDialog?.show(childFragmentManager, null)
    }

    private fun showCategoriesPicker(categories: List<QuestionEditorView.Category>) {
        if (questionCategoriesDialog != null) return
        // The chosen category is forwarded to the editor view, which decides what to do with it.
        questionCategoriesDialog =
            BottomBar.questionEditorCategories(
                bottomBarTitle = resources.getString(com.norleria.ui.R.string.im_questions_filter_by),
                data = categories
            ) { _, category, _ ->
                baseView?.categorySelected(category)
            }?.apply { setClosedAction { questionCategoriesDialog = null } }
        questionCategoriesDialog?.show(childFragmentManager, null)
    }

    private fun showAttachmentOptions(image: Any) {
        if (attachmentOptionsDialog != null) return
        // The image is captured once, so both tapping the preview and choosing SHOW open the same
        // photo through vm.showPhoto, while DELETE clears the attachment on the view.
        attachmentOptionsDialog =
            BottomBar.imageOptionsChooser(
                image = image,
                title = resources.getString(com.imamma.design_system.R.string.im_communityv2_option_photo_title),
                headerImageClicked = { vm.showPhoto(image) }
            ) { _, source: ImageOptionsSource, _ ->
                when (source) {
                    ImageOptionsSource.SHOW -> vm.showPhoto(image)
                    ImageOptionsSource.DELETE -> baseView?.removeAttachment()
                    else -> Unit
                }
            }?.apply { setClosedAction { attachmentOptionsDialog = null } }
        attachmentOptionsDialog?.show(childFragmentManager, null)
    }

    override fun onStart() {
        // The component is started before the base class runs its own onStart.
        vm.component.onStart()
        super.onStart()
    }

    private var previousStatusBarColor: Int? = null

    override fun onPause() {
        super.onPause()
        // Clearing decorFitsSystemWindows and restoring the status bar colour undo the
        // edge-to-edge setup from onResume, so other screens get the default insets back.
        removeRetainedView()
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
            previousStatusBarColor?.let { color -> it.statusBarColor = color }
        }
    }

    override fun onResume() {
        super.onResume()
        // While this screen is visible, the status bar is transparent and content is drawn behind
        // the system bars.
        activity?.window?.apply {
            previousStatusBarColor = statusBarColor
            statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
    }

    override fun onDestroy() {
        // The view-destroyed and destroyed callbacks run together on fragment destruction, not on
        // view destruction, matching the one-time registration in setContentView.
        vm.component.onViewDestroyed()
        vm.component.onDestroy()
        super.onDestroy()
    }

    private fun showDraftDataDialog() {
        // Cancel only dismisses, leaving the editor open; OK dispatches ForceClose to the editor
        // so it can close despite the unsent draft.
        AlertDialog.Builder(requireContext(), R.style.ImAlertDialog)
            .setTitle(R.string.im_question_editor_draft_dialog_title)
            .setMessage(R.string.im_question_editor_draft_dialog_message)
            .setCancelable(true)
            .setNegativeButton(R.string.im_question_editor_draft_dialog_button_cancel) { di, _ -> di.dismiss() }
            .setPositiveButton(R.string.im_question_editor_draft_dialog_button_ok) { di, _ ->
                baseView?.dispatch(QuestionEditorView.Intent.ForceClose)
                di.dismiss()
            }
            .show()
    }

    /**
     * Sends Close to the editor, which may answer with ShowUnsentContentDialog or Close. The
     * method always returns false, whatever dispatch yields and also when baseView is null.
     */
    override fun onBackPressed(): Boolean = baseView?.dispatch(QuestionEditorView.Intent.Close).let { false }
}
