/*
 * Backs the question detail screen by building the MVI component for one community question and
 * turning the screen's requests into navigation, external intents and crash log lines. The
 * question comes from the screen argument, or from the last id kept in preferences when the screen
 * has no argument. Every build driven by an argument overwrites that stored id. The component is
 * built lazily on first access, so the arguments and onQnaNotFound must be ready by then.
 */
package com.norleria.business.logic.community

import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.R
import com.norleria.business.Utils
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.community.FullQna
import com.norleria.business.screens.community.QnaAndComment
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.community.QuestionEditorScreen
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.core.errors.KTError
import com.norleria.imamma.IMC
import com.norleria.imamma.community.models.BaseQna
import com.norleria.imamma.community.qna_detail.QnaDetailComponentFactory
import com.norleria.imamma.community.qna_detail.models.QnaDetailState
import com.norleria.imamma.community.qna_detail.models.QnaDetailView
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.mvi.component.SimpleComponent
import org.koin.core.component.inject

class QuestionDetailViewModel : AbsViewModel<QuestionDetailScreen>() {
    private val appInteractorManager by inject<AppInteractorManager>()
    private val imc by inject<IMC>()
    private val resources by inject<Resources>()
    /**
     * Invoked synchronously from createComponent when there is neither an argument nor a stored
     * id; assign it before component is first read, or the default no-op runs instead.
     */
    var onQnaNotFound: () -> Unit = {}

    private val prefs by inject<Preferences>()

    /**
     * Built once on first read, so later changes to arguments do not rebuild it.
     */
    val component: SimpleComponent<QnaDetailView.Model, QnaDetailView.Action, QnaDetailView.SingleEvent, QnaDetailState> by lazy {
        createComponent()
    }

    private fun createComponent(): SimpleComponent<QnaDetailView.Model, QnaDetailView.Action, QnaDetailView.SingleEvent, QnaDetailState> {
        // Each branch picks a factory constructor: a FullQna already carries the loaded question,
        // while a QnaAndComment carries only ids, optionally pointing at one comment.
        return when (val qnaParam = arguments?.qnaParam) {
            is FullQna -> {
                // Remembered so that a later creation without arguments can reopen the same
                // question.
                prefs.put("qna_detail_id", qnaParam.qna.serverID)
                QnaDetailComponentFactory(qnaParam.qna, imc.qnaRepository(), appInteractorManager).createComponent()
            }
            is QnaAndComment -> {
                prefs.put("qna_detail_id", qnaParam.qnaId)
                QnaDetailComponentFactory(qnaParam.qnaId, qnaParam.qnaCommentId, imc.qnaRepository(), appInteractorManager).createComponent()
            }
            null -> {
                // No argument: fall back to the last stored question id
                val qnaSavedId: Long? = prefs.get("qna_detail_id", null)
                if (qnaSavedId == null) {
                    onQnaNotFound()
                }
                // The component is still built after onQnaNotFound fires; with no stored id it
                // gets question id 0 and no comment id.
                val factory = QnaDetailComponentFactory(qnaSavedId ?: 0L, null, imc.qnaRepository(), appInteractorManager)
                factory.createComponent()
            }
        }
    }

    fun navigateBack() {
        back()
    }

    fun logSilentError(message: String, error: KTError?) {
        // Writes a breadcrumb line rather than recording an exception, and a null error appears in
        // the text as "null".
        FirebaseCrashlytics.getInstance().log("$message | $error")
    }

    fun showPhoto(image: Any?) {
        // A ByteArray is decoded to a bitmap and a String is passed on as an image URL, while any
        // other value, including null, does nothing; either way the photo screen opens with a
        // single item at index 0.
        when (image) {
            is ByteArray -> {
                val bmp = BitmapFactory.decodeByteArray(image, 0, image.size)
                navigate(PhotoScreen(selected = 0, images = listOf(PhotoData.Bitmap(bmp))))
            }
            is String -> {
                navigate(PhotoScreen(selected = 0, images = listOf(PhotoData.Url(image))))
            }
        }
    }

    fun goToLogin() {
        navigate(LoginScreen(goBack = true))
    }

    fun goToSignup() {
        // The registration builder takes the current user gender and fertility state from the app
        // interactor manager and tags the signup as started from question detail.
        navigate(MVIScreen(NavigationScreen.Registration.Personal(
                RegistrationObject.Builder(imc.appInteractorManager().state().userGender,
                    imc.appInteractorManager().fertilityState()
                        ,AppSource.QuestionDetail))))
    }

    fun goToQnaEditor(question: BaseQna) {
        navigate(QuestionEditorScreen(question))
    }

    fun goToSupport() {
        // Both arguments are string resource ids; Utils builds the email intent, which is then
        // handed to launchIntent.
        val intent = Utils.supportEmailIntent(R.string.im_community_v2_support_email_subject_user_id
            , R.string.im_community_v2_support_subject)
        launchIntent(intent)
    }

    fun goToRules() {
        // Opens the rules link, read from string resources, in whatever app handles ACTION_VIEW
        // for that URI.
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(
            resources.getString(R.string.im_community_v2_rules_link))))
    }
}
