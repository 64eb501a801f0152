/*
 * Drives the chat list screen: it builds a ChatListComponent from the screen arguments and turns
 * user actions into navigation or external intents. Picking a chat opens a ChatScreen, and the
 * login and signup actions open their own screens. The support action launches an email intent and
 * the rules action launches a view intent for the given link. Resuming the screen shows the
 * navigation bar again.
 */
package com.norleria.business.logic.community

import android.content.Intent
import android.net.Uri
import com.norleria.business.Utils
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.screens.community.ChatListScreen
import com.norleria.business.screens.community.ChatScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.imamma.IMC
import com.norleria.imamma.community.chat_list.ChatListComponent
import com.norleria.imamma.community.models.BaseChat
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import org.koin.core.component.inject

internal class ChatListViewModel : AbsViewModel<ChatListScreen>() {
    private val interactorManager: AppInteractorManager by inject()
    private val imc: IMC by inject()

    /**
     * Built on first access. If arguments are missing, it requests back navigation but still
     * builds a component with an empty chat list and an empty title.
     */
    val component by lazy {
        if (arguments == null) navigateBack()
        ChatListComponent(interactorManager, arguments?.chats ?: emptyList(), arguments?.title ?: "")
    }

    override fun resumed() {
        super.resumed()

        NavBarController.showNavBar()
    }

    fun chat(chat: BaseChat) {
        navigate(ChatScreen(chat))
    }

    fun goToLogin() {
        navigate(LoginScreen(true))
    }

    fun goToSignup() {
        // Signup starts at the personal registration step, prefilled with the current user gender
        // and fertility state and tagged as coming from the chat list.
        navigate(
            MVIScreen(
                NavigationScreen.Registration.Personal(
                    registrationBuilder = RegistrationObject.Builder(
                        genderType = imc.appInteractorManager().state().userGender,
                        fertilityState = imc.appInteractorManager().fertilityState(),
                        appSource = AppSource.ChatList
                    )
                )
            )
        )
    }

    fun goToSupport(userIdResource: Int, subjectResource: Int) {
        launchIntent(Utils.supportEmailIntent(userIdResource, subjectResource))
    }

    fun goToRules(uri: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    fun navigateBack() = back()
}
