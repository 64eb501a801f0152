/*
 * Backs the my-activities screen. It lazily builds an MVI component for the community activity
 * feed from IMC repositories and the app interactor manager. The screen forwards the component's
 * single events to handleSingleEvent, which turns them into navigation or error logging. The other
 * public methods are direct helpers for going back, login, signup, the photo viewer, the support
 * email and a rules link. Errors are only recorded to Crashlytics; nothing here shows them to the
 * user.
 */
package com.norleria.business.logic.my_activities

import android.content.Intent
import android.net.Uri

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.Utils
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.community.QnaAndComment
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.business.screens.my_activities.MyActivitiesScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.core.errors.KTError
import com.norleria.imamma.IMC
import com.norleria.imamma.community.activity.CommunityActivityComponentFactory
import com.norleria.imamma.community.activity.models.CommunityActivityState
import com.norleria.imamma.community.activity.models.CommunityActivityView
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.mvi.component.SimpleComponent

import org.koin.core.component.inject

class MyActivitiesViewModel : AbsViewModel<MyActivitiesScreen>() {

    private val appInteractorManager: AppInteractorManager by inject()
    private val imc: IMC by inject()

    /**
     * Built on first access, so the repositories are fetched from imc only then. Later reads reuse
     * the same component and its state.
     */
    val communityActivityComponent: SimpleComponent<CommunityActivityView.Model, CommunityActivityView.Action, CommunityActivityView.SingleEvent, CommunityActivityState> by lazy {
        CommunityActivityComponentFactory(
            imc.notificationsRepository(),
            imc.qnaRepository(),
            appInteractorManager
        )
            .createComponent()
    }

    /**
     * Handles two event kinds: a SilentError is only logged, with no error passed, and a GoToQna
     * opens the question detail.
     */
    fun handleSingleEvent(singleEvent: CommunityActivityView.SingleEvent) {
        when (singleEvent) {
            is CommunityActivityView.SingleEvent.SilentError -> {
                showSilentError(null, singleEvent.errorMessage)
            }
            is CommunityActivityView.SingleEvent.GoToQna -> {
                goToQna(singleEvent.idQuestion, singleEvent.idComment)
            }
            else -> {}
        }
    }

    /**
     * commentId may be null; both ids are passed on unchanged in a QnaAndComment.
     */
    private fun goToQna(qnaId: Long, commentId: Long?) {
        navigate(QuestionDetailScreen(QnaAndComment(qnaId, commentId)))
    }

    fun goBack() {
        back()
    }

    fun goToLogin() {
        navigate(LoginScreen(goBack = true))
    }

    fun goToSignup() {
        // The builder is seeded with the current user gender and fertility state, read through
        // imc's app interactor manager, and tags MyActivities as the source. It then opens the
        // personal-details registration step.
        val registrationObject = RegistrationObject.Builder(
            imc.appInteractorManager().state().userGender,
            imc.appInteractorManager().fertilityState(),
            AppSource.MyActivities
        )
        navigate(MVIScreen(NavigationScreen.Registration.Personal(registrationObject)))
    }

    /**
     * The viewer gets a one-item list, so index 0 is the only valid starting photo.
     */
    fun showImage(url: String) {
        navigate(
            PhotoScreen(
                selected = 0,
                images = listOf(PhotoData.Url(url))
            )
        )
    }

    /**
     * Both arguments are resource ids; Utils.supportEmailIntent turns them into the intent that is
     * launched.
     */
    fun goToSupport(userIdResource: Int, subjectResource: Int) {
        val intent = Utils.supportEmailIntent(userIdResource, subjectResource)
        launchIntent(intent)
    }

    /**
     * Uri.parse does not validate the string; the result goes to whatever app handles ACTION_VIEW.
     */
    fun goToRules(uri: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /**
     * Records a new exception whose message joins the text and the error. A null error shows as
     * the word null, so "Timeout" with no error becomes "Timeout: null".
     */
    fun showSilentError(error: KTError?, message: String) {
        FirebaseCrashlytics.getInstance().recordException(Exception("$message: $error"))
    }
}
