/*
 * Backs the question editor screen by building its MVI component from the optional question in the
 * screen arguments and serving the screen's navigation, photo and logging requests. The component
 * is created lazily on first read, so the arguments must be set before then.
 */
package com.norleria.business.logic.community

import android.graphics.BitmapFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.community.QnaAndComment
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.community.QuestionEditorScreen
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.core.errors.KTError
import com.norleria.imamma.IMC
import com.norleria.imamma.community.question_editor.QuestionEditorComponentFactory
import com.norleria.imamma.community.question_editor.models.QuestionEditorState
import com.norleria.imamma.community.question_editor.models.QuestionEditorView
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.mvi.component.SimpleComponent
import org.koin.core.component.inject

class QuestionEditorViewModel : AbsViewModel<QuestionEditorScreen>() {
    private val imc by inject<IMC>()
    private val appInteractorManager by inject<AppInteractorManager>()

    val component: SimpleComponent<QuestionEditorView.Model, QuestionEditorView.Action, QuestionEditorView.SingleEvent, QuestionEditorState> by lazy {
        // arguments?.qna is passed through unchanged, so the factory receives null when the screen
        // has no argument.
        QuestionEditorComponentFactory(arguments?.qna, imc.qnaRepository(), appInteractorManager).createComponent()
    }

    fun navigateBack() {
        back()
    }

    fun goToQuestionDetail(serverID: Long) {
        // Only the server id is given, so the detail screen takes its QnaAndComment branch, loads
        // the question by id with no comment selected, and stores that id as the last opened
        // question.
        replace(QuestionDetailScreen(QnaAndComment(serverID)))
    }

    fun logSilentError(message: String, error: KTError?) {
        FirebaseCrashlytics.getInstance().log("$message | $error")
    }

    /**
     * Unlike the detail screen, only ByteArray images open the photo screen, and strings or other
     * values are ignored. Any Throwable raised while decoding or navigating is recorded to
     * Crashlytics as a non-fatal instead of propagating.
     */
    fun showPhoto(image: Any?) {
        try {
            when (image) {
                is ByteArray -> navigate(PhotoScreen(selected = 0, images = listOf(PhotoData.Bitmap(BitmapFactory.decodeByteArray(image, 0, image.size)))))
            }
        } catch (error: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
