package com.norleria.business.logic.community

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.Utils
import com.norleria.business.chat.interfaces.ChatRoomList
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.logic.main.ProfileTabScreen
import com.norleria.business.screens.community.ChatListScreen
import com.norleria.business.screens.community.ChatScreen
import com.norleria.business.screens.community.CommunityScreen
import com.norleria.business.screens.community.FullQna
import com.norleria.business.screens.community.QuestionDetailScreen
import com.norleria.business.screens.community.QuestionEditorScreen
import com.norleria.business.screens.generic.PhotoData
import com.norleria.business.screens.generic.PhotoScreen
import com.norleria.business.screens.my_activities.MyActivitiesScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.core.errors.KTError
import com.norleria.data.UserRepository
import com.norleria.imamma.IMC
import com.norleria.imamma.community.main_chat.models.MainChatState
import com.norleria.imamma.community.main_chat.models.MainChatView
import com.norleria.imamma.community.main_qna.MainQnaComponentFactory
import com.norleria.imamma.community.main_qna.models.MainQnaState
import com.norleria.imamma.community.main_qna.models.MainQnaView
import com.norleria.imamma.community.models.BaseChat
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.models.enums.RoomType
import com.norleria.mvi.component.SimpleComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Screen model for the community tab. It exposes the chat and Q&A components, keeps a gender flow
 * in step with app state, and turns user actions and component events into navigation.
 */
class CommunityViewModel : AbsViewModel<CommunityScreen>() {

    /**
     * Starts as Female and holds that value until the app state flow first emits.
     */
    private val _genderState = MutableStateFlow<GenderType>(GenderType.Female)
    private val imc: IMC by inject()
    private val userRepository: UserRepository by inject()
    private val chatRoomList: ChatRoomList by inject()
    private val appInteractorManager: AppInteractorManager by inject()
    private val preferences: Preferences by inject()

    /**
     * Lazy, so the component is built by the factory on first access, not when the view model is
     * created.
     */
    val chatComponent: SimpleComponent<MainChatView.Model, MainChatView.Action, MainChatView.SingleEvent, MainChatState> by lazy { imc.communityComponentFactory().createMainChatComponent() }
    /**
     * Built on first access from the Q&A repository and the same app interactor manager that feeds
     * the gender flow.
     */
    internal val questionsComponent: SimpleComponent<MainQnaView.Model, MainQnaView.Action, MainQnaView.SingleEvent, MainQnaState> by lazy {
        MainQnaComponentFactory(
            imc.qnaRepository(),
            appInteractorManager
        ).createComponent()
    }

    /**
     * Public and mutable, starting at 0. No code here reads or writes it.
     */
    var lastVisitedSection = 0

    init {
        // The collection runs in viewModelScope, so it lasts until the view model is cleared. It
        // copies every userGender change into _genderState.
        viewModelScope.launch {
            appInteractorManager.stateFlow.collect {
                _genderState.value = it.userGender
            }
        }
    }

    /**
     * Exposed as a read-only StateFlow so callers can observe the gender but cannot set it.
     */
    fun getGenderState(): StateFlow<GenderType> =
        _genderState

    override fun resumed() {
        super.resumed()
        NavBarController.showNavBar()
        // The room list is connected while the tab is shown, for a logged-in user, and
        // disconnected in paused.
        userRepository.user?.let { user ->
            val roomType = when (appInteractorManager.fertilityState()) {
                is FertilityState.Pregnancy -> RoomType.Pregnancy
                FertilityState.PostPartum -> RoomType.PostPartum
                FertilityState.Fertility, FertilityState.NoCondition -> RoomType.Fertility
            }
            chatRoomList.connect(preferences.get("im_prefs_auth_token", ""), user, roomType) { }
        }
    }

    override fun paused() {
        super.paused()
        // This runs on every pause, before the chat room list is disconnected.
        userRepository.userChanged(this) { }
        chatRoomList.disconnect()
    }

    fun goToChat(chat: BaseChat) = navigate(ChatScreen(chat))
    fun goToMore(chats: List<MainChatView.ChatItem.Chat>, title: String) =
        navigate(ChatListScreen(chats, title))

    /**
     * Each event is handled inside a coroutine in viewModelScope, so its work is bound to the view
     * model's lifetime. Because when is used as a statement, an event type not listed is ignored.
     */
    fun handleQuestionsSingleEvent(singleEvent: MainQnaView.SingleEvent) {
        viewModelScope.launch {
            when (singleEvent) {
                MainQnaView.SingleEvent.GoToNewQna -> goToNewQna()
                is MainQnaView.SingleEvent.GoToQna -> {
                    goToQna(singleEvent.qna)
                }

                is MainQnaView.SingleEvent.SilentError -> {
                    showSilentError(singleEvent.error, singleEvent.message)
                }

                else -> {}
            }
        }
    }

    fun goToLogin() = navigate(LoginScreen(true))
    /**
     * The gender is read straight from the interactor's current state at call time, not from
     * _genderState. AppSource.Community records that registration started from this tab.
     */
    fun goToSignup() = navigate(
        MVIScreen(
            NavigationScreen.Registration.Personal(
                RegistrationObject.Builder(imc.appInteractorManager().state().userGender,
                    imc.appInteractorManager().fertilityState(),
                    AppSource.Community)
            )
        )
    )

    internal fun goToNewQna() = navigate(QuestionEditorScreen())
    internal fun goToQna(qna: MainQnaView.QnaItem.Qna) = navigate(QuestionDetailScreen(FullQna(qna)))
    fun goToMyActivities() = navigate(MyActivitiesScreen)
    /**
     * Switches tabs rather than pushing a screen.
     */
    fun goToProfile() = switch(ProfileTabScreen.tabScreen)

    /**
     * Nothing is shown to the user; a non-fatal exception is recorded instead. A null error yields
     * the text "message: null" through the string template.
     */
    fun showSilentError(error: KTError?, message: String) {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("$message: $error"))
    }

    /**
     * Opens the photo viewer with a one-item list, starting at index 0.
     */
    fun showImage(url: String) {
        val photo = PhotoData.Url(url)
        navigate(PhotoScreen(0, listOf(photo)))
    }

    /**
     * The two arguments are resource ids that are passed on to the helper that builds the support
     * email intent.
     */
    fun goToSupport(userIdResource: Int, subjectResource: Int) {
        launchIntent(Utils.supportEmailIntent(userIdResource, subjectResource))
    }

    /**
     * Uri.parse does not validate the string, so a malformed uri still produces a view intent.
     */
    fun goToRules(uri: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /**
     * Logged in means only that the repository holds a non-null user.
     */
    fun isUserLoggedIn(): Boolean {
        return userRepository.user != null
    }

}
