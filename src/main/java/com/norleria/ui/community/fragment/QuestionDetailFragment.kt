/*
 * Hosts the question-and-answer detail screen inside a Compose view and wires a
 * QuestionDetailViewImpl to the fragment's view model. It turns the view's single events into
 * navigation calls, bottom-sheet menus, report dialogs and top-bar feedback. The view object is
 * kept in baseView, so each onViewCreated either builds it once and registers it with vm.component
 * or reattaches it to the new ComposeView. Lifecycle callbacks are forwarded to vm.component, and
 * onResume requests a reload only when a non-loading state already exists. Each bottom sheet has a
 * nullable field that is set while the sheet is open, which keeps a second copy from opening until
 * its closed action clears the field.
 */
package com.norleria.ui.community.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.norleria.business.logic.community.QuestionDetailViewModel
import com.norleria.business.logic.topbar.Intent
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.design_system.TopBarFeedbackType
import com.norleria.models.domain.topbar.TopBarData
import com.norleria.ui.R
import com.norleria.ui.colorForFeedbackType
import com.norleria.ui.community.BottomAnswerOptions
import com.norleria.ui.community.BottomQuestionOptions
import com.norleria.ui.community.ImageOptionsSource
import com.norleria.ui.community.ImagePickerSource
import com.norleria.ui.community.bottomAnswerOption
import com.norleria.ui.community.bottomQuestionOption
import com.norleria.ui.community.communityBannedFeedbackDialog
import com.norleria.ui.community.communityLoginFeedbackDialog
import com.norleria.ui.community.imageImportChooser
import com.norleria.ui.community.imageOptionsChooser
import com.norleria.ui.community.views.QuestionDetailViewImpl
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.getMessage
import com.norleria.ui.utils.ImagePicker
import org.koin.androidx.viewmodel.ext.android.viewModel

@ExperimentalAnimationApi
@ExperimentalMaterialApi
class QuestionDetailFragment : AbsFragment<QuestionDetailScreen, QuestionDetailViewModel>() {
    /**
     * Resolved lazily through Koin and shared by every callback below, including those inside the
     * dialogs.
     */
    override val vm: QuestionDetailViewModel by viewModel()

    @LayoutRes
    override val layout: Int = R.layout.compose_view

    /**
     * Null until the first onViewCreated; after that it outlives view recreation, so the same
     * screen object and its state are reattached rather than rebuilt.
     */
    private var baseView: QuestionDetailViewImpl? = null

    /**
     * Each of these four fields is non-null only while its sheet is open, because its closed
     * action resets it to null.
     */
    private var questionOptionsDialog: ComposeBottomSheetDialog? = null
    private var answerOptionsDialog: ComposeBottomSheetDialog? = null
    private var attachmentOptionsDialog: ComposeBottomSheetDialog? = null
    private var photoPickerDialog: ComposeBottomSheetDialog? = null

    /**
     * Created with the fragment; a picked image's uri is handed to baseView as an attachment, and
     * is dropped if baseView is still null.
     */
    private val imagePicker: ImagePicker = ImagePicker(this) { uri ->
        baseView?.setAttachment(uri, requireContext())
    }

    private val topBarViewModel: TopBarViewModel by viewModel()

    /**
     * Null when the base binding is unset or is not a ComposeViewBinding, and onViewCreated then
     * does nothing.
     */
    private val binding: ComposeViewBinding?
        get() = super._binding as? ComposeViewBinding

    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing question closes the screen; onResume registers the same handler again.
        vm.onQnaNotFound = {
            vm.navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { setContentView(composeView = it) }
    }

    override fun onStart() {
        // The component is started before the base fragment's own onStart.
        vm.component.onStart()
        super.onStart()
    }

    private var previousStatusBarColor: Int? = null

    override fun onPause() {
        super.onPause()

        removeRetainedView()
        // Turns window-inset fitting back on and restores the status bar colour, reversing the
        // edge-to-edge layout that onResume enabled.
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, true)
            previousStatusBarColor?.let { color -> window.statusBarColor = color }
        }
    }

    override fun onDestroy() {
        // The component is told that the view is gone before it is told to destroy itself.
        vm.component.onViewDestroyed()
        vm.component.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        vm.onQnaNotFound = {
            vm.navigateBack()
        }

        // Null before any view exists; the first resume normally sees null or Loading, so only
        // later resumes, e.g. after returning from another screen, trigger Reload.
        val state = baseView?.state?.value

        if (state != null && state !is QnaDetailView.Model.Loading) {
            baseView?.dispatch(QnaDetailView.Intent.Reload)
        }

        // While visible, the screen draws under a transparent status bar.
        activity?.window?.let { window ->
            previousStatusBarColor = window.statusBarColor
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    private fun setContentView(composeView: ComposeView) {
        // A local copy lets the null check smart-cast; inside the event lambda this local is null,
        // so the field must be named explicitly there.
        val baseView = baseView

        if (baseView == null) {
            val impl = QuestionDetailViewImpl(
                view = composeView,
                topBarViewModel = topBarViewModel,
                externalEvent = { event ->
                    when (event) {
                        QnaDetailView.SingleEvent.GoBack -> vm.navigateBack()
                        QnaDetailView.SingleEvent.ShowMoreMenuForQuestion -> showQuestionOptions()
                        is QnaDetailView.SingleEvent.ShowMoreMenuForAnswer -> showAnswerOptions(event.answer)
                        // The dialog's OK callback reads the field at click time, so the Report
                        // intent goes to the view that is current then.
                        QnaDetailView.SingleEvent.ShowReportMenuForQuestion -> reportQuestion(requireContext()) {
                            this@QuestionDetailFragment.baseView?.dispatch(QnaDetailView.Intent.ReportQuestion)
                        }
                        is QnaDetailView.SingleEvent.ShowReportMenuForAnswer -> reportAnswer(requireContext()) {
                            this@QuestionDetailFragment.baseView?.dispatch(QnaDetailView.Intent.ReportAnswer(event.answer))
                        }
                        is QnaDetailView.SingleEvent.GoToEditQna -> vm.goToQnaEditor(event.question)
                        is QnaDetailView.SingleEvent.SilentError -> vm.logSilentError(event.message, event.error)
                        is QnaDetailView.SingleEvent.ShowError -> {
                            showTopFeedback(message = event.errorMessage, type = TopBarFeedbackType.ERROR)
                            vm.logSilentError(event.errorMessage, event.error)
                        }
                        is QnaDetailView.SingleEvent.ShowTopFeedback -> showTopFeedback(
                            message = resources.getString(event.messageType.getMessage()),
                            type = event.topBarFeedbackType
                        )
                        QnaDetailView.SingleEvent.ShowBannedBottomFeedback -> showBannedBottomFeedback()
                        QnaDetailView.SingleEvent.ShowLoginBottomFeedback -> showLoginBottomFeedback()
                        // No scrolling is done for this event.
                        QnaDetailView.SingleEvent.ScrollToFirstAnswer -> {}
                        QnaDetailView.SingleEvent.ShowNewPhotoPicker -> showNewPhotoPicker()
                        is QnaDetailView.SingleEvent.ShowEditPhotoPickerFromByteArray -> showEditPhotoPicker(event.image)
                        else -> {}
                    }
                },
                showAttachment = { uri -> vm.showPhoto(uri) },
                navigateBack = { vm.navigateBack() }
            )

            this.baseView = impl

            // Runs once per view object; the else branch never registers it again.
            vm.component.onViewCreated(impl)

        } else {
            // Rebinds the existing view to the fresh ComposeView while keeping its state.
            baseView.initWithCompose(composeView = composeView)
        }
    }

    private fun showTopFeedback(message: String, type: TopBarFeedbackType) {
        // The message comes from the event, and the background colour comes from its feedback
        // type.
        topBarViewModel.action(
            Intent.ShowTopBar(
                TopBarData(
                    message = message,
                    duration = 2000,
                    color = type.colorForFeedbackType(resources)
                )
            )
        )
    }

    private fun showLoginBottomFeedback() {
        // Unlike the bottom sheets, no field guards this dialog or the banned dialog, so each
        // event shows a new instance with no tag.
        communityLoginFeedbackDialog(
            resources = resources,
            signupButtonAction = { vm.goToSignup() },
            loginButtonAction = { vm.goToLogin() }
        ).show(childFragmentManager, null)
    }

    private fun showBannedBottomFeedback() {
        communityBannedFeedbackDialog(
            resources = resources,
            supportButtonAction = { vm.goToSupport() },
            rulesButtonAction = { vm.goToRules() }
        ).show(childFragmentManager, null)
    }

    /**
     * Show an attachment image edit item
     */
    private fun showEditPhotoPicker(image: Any) {
        // Only ByteArray and String images lead to the options sheet; any other type is ignored.
        when (image) {
            is ByteArray -> {
                showAttachmentOptions(image)
            }

            is String -> {
                showAttachmentOptions(image)
            }

            else -> {}
        }
    }

    /**
     * Show a new empty photo picker
     */
    private fun showNewPhotoPicker() {
        // While a picker sheet is open, further requests are ignored.
        if (photoPickerDialog == null) {
            photoPickerDialog = BottomBar.imageImportChooser(
                title = resources.getString(com.imamma.design_system.R.string.im_communityv2_pick_photo_title),
            ) { _, item, _ ->
                when (item) {
                    // The result arrives through the callback given to ImagePicker when it was
                    // created, not here.
                    ImagePickerSource.CAMERA -> imagePicker.pickFromCamera(this)
                    ImagePickerSource.GALLERY -> imagePicker.pickFromGallery(this)
                }
            }

            // Clearing the field on close lets the next request open a fresh sheet.
            photoPickerDialog?.setClosedAction {
                photoPickerDialog = null
            }

            photoPickerDialog?.show(childFragmentManager, null)
        }
    }

    /**
     * Show an attachment choice dialog to edit or delete an image
     */
    private fun showAttachmentOptions(image: Any) {
        if (attachmentOptionsDialog == null) {
            // The same image is used for the preview tap and for the SHOW option.
            attachmentOptionsDialog = BottomBar.imageOptionsChooser(
                title = resources.getString(com.imamma.design_system.R.string.im_communityv2_option_photo_title),
                image = image,
                headerImageClicked = { vm.showPhoto(image = image) }
            ) { _, item, _ ->
                when (item) {
                    ImageOptionsSource.SHOW -> vm.showPhoto(image)
                    // DELETE only removes the attachment from the view; nothing is sent to the
                    // view model.
                    ImageOptionsSource.DELETE -> baseView?.removeAttachment()
                }
            }

            attachmentOptionsDialog?.setClosedAction {
                attachmentOptionsDialog = null
            }

            attachmentOptionsDialog?.show(childFragmentManager, null)
        }
    }


    private fun showQuestionOptions() {
        // Same guard pattern: one question sheet at a time, and the field is cleared when it
        // closes.
        if (questionOptionsDialog == null) {
            questionOptionsDialog = BottomBar.bottomQuestionOption(
                title = resources.getString(com.imamma.design_system.R.string.im_question_actions_title),
            ) { _, item, _ ->
                when (item) {
                    // EDIT and DELETE become view intents, and any other option does nothing.
                    BottomQuestionOptions.EDIT -> baseView?.dispatch(QnaDetailView.Intent.EditQuestion)
                    BottomQuestionOptions.DELETE -> baseView?.dispatch(QnaDetailView.Intent.DeleteQuestion)
                    else -> {}
                }
            }

            questionOptionsDialog?.setClosedAction {
                questionOptionsDialog = null
            }

            questionOptionsDialog?.show(childFragmentManager, null)
        }
    }


    private fun showAnswerOptions(answer: QnaDetailView.Answer) {
        if (answerOptionsDialog == null) {
            // The answer is captured when the sheet is built; because only one sheet exists at a
            // time, it is the answer whose menu was opened.
            answerOptionsDialog = BottomBar.bottomAnswerOption(
                title = resources.getString(com.imamma.design_system.R.string.im_answer_actions_title),
            ) { _, item, _ ->
                when (item) {
                    // DELETE is the only option that is handled.
                    BottomAnswerOptions.DELETE -> baseView?.dispatch(QnaDetailView.Intent.DeleteAnswer(answer))
                    else -> {}
                }
            }

            answerOptionsDialog?.setClosedAction {
                answerOptionsDialog = null
            }

            answerOptionsDialog?.show(childFragmentManager, null)
        }
    }

    private fun reportQuestion(context: Context?, ok: () -> Unit): AlertDialog? {
        // Without a context no dialog is built and ok never runs.
        if (context == null)
            return null

        // The dialog can be cancelled; only the positive button runs ok.
        return AlertDialog.Builder(context, R.style.ImAlertDialog)
            .setTitle(R.string.im_report_dialog_title)
            .setMessage(R.string.im_report_dialog_message_question)
            .setCancelable(true)
            .setNegativeButton(R.string.im_report_dialog_button_cancel) { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton(R.string.im_report_dialog_button_ok) { dialog, _ ->
                ok()
                // ok runs before the dialog closes, so the dispatch happens while the dialog is
                // still showing.
                dialog.dismiss()
            }
            .show()
    }

    private fun reportAnswer(context: Context?, ok: () -> Unit): AlertDialog? {
        // Same contract as reportQuestion, with the answer-specific message.
        if (context == null) return null

        return AlertDialog.Builder(context, R.style.ImAlertDialog)
            .setTitle(R.string.im_report_dialog_title)
            .setMessage(R.string.im_report_dialog_message_answer)
            .setCancelable(true)
            .setNegativeButton(R.string.im_report_dialog_button_cancel) { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton(R.string.im_report_dialog_button_ok) { dialog, _ ->
                ok()
                // As in reportQuestion, the callback runs first and then the dialog is dismissed.
                dialog.dismiss()
            }
            .show()
    }

}
