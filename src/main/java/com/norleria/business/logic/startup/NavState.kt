/*
 * Holds one mutable top-level flag, visible program-wide, starting false.
 */
package com.norleria.business.logic.startup

import com.badlogic.gdx.ai.fsm.State
import com.badlogic.gdx.ai.msg.Telegram
import com.norleria.business.logic.main.DashboardV2TabScreen
import com.norleria.business.navigation.ViewNavigationController
import com.norleria.business.screens.consensus.ConsensusV5Screen
import com.norleria.business.screens.features.CommunityWizardScreen
import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.screens.medic.MedicLandingScreen
import com.norleria.business.screens.profile.ForgotPasswordScreen
import com.norleria.business.screens.profile.ProfileEditScreen
import com.norleria.business.screens.registration.RegistrationScreen
import com.norleria.business.screens.starter.ConsensusScreen
import com.norleria.business.screens.starter.LoaderScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.business.screens.starter.LoginWelcomeScreen
import com.norleria.business.screens.starter.PermissionsScreen
import com.norleria.business.screens.starter.WizardFertilityScreen
import com.norleria.business.screens.starter.WizardPregnancyChoiceScreen
import com.norleria.business.screens.starter.WizardStatusChoiceScreen
import com.norleria.business.screens.starter.WizardWelcomeScreen
import com.norleria.business.screens.tutorial.TutorialIntroScreen
import com.norleria.business.screens.tutorial.TutorialScreen
import com.norleria.business.tasks.SyncCloudTask
import com.norleria.business.utils.NavigationCommand
import com.norleria.business.utils.NavigationCommand.Back
import com.norleria.business.utils.NavigationCommand.SwitchTo
import com.norleria.business.utils.NavigationCommand.To
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.database.Database
import com.norleria.models.config.FeaturesConfigByLocale
import com.norleria.models.config.LocaleConfig
import com.norleria.models.enums.ProfileSettingType
import com.norleria.models.enums.RegistrationSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.aartikov.alligator.TransitionType

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

var isNewOrDeletedUser = false

/*
 * Drives the app's startup and onboarding flow as a gdx-ai state machine owned by a
 * ViewNavigationController. Each enum constant is one step, and moving on pairs a
 * stateMachine.changeState call with a screen command (to, reset, switchTo or back) on the same
 * controller. Some steps advance from update, so they move on the next time the machine is
 * updated. Others wait for a Telegram whose integer message is one of the companion codes. Several
 * steps read user flags and user data from the injected Database inside main-dispatcher
 * coroutines, showing a LoaderScreen for three seconds while a cloud sync task is queued. The
 * preference "im_prefs_app_status" carries progress across launches: Permissions writes 1 and
 * Splash promotes it to 2.
 */

/**
 * Every constant shares the defaults declared after App: enter logs the previous and current
 * state, update and exit do nothing, and onMessage reports a telegram as unhandled. Constants
 * override only what their step needs.
 */
enum class NavState : State<ViewNavigationController>, KoinComponent {
    Splash {
        override fun update(entity: ViewNavigationController?) {
            // The medic migration flag takes precedence over the app status. It resets to
            // MedicLandingScreen and leaves the state machine where it is.
            if (preferences.get("im_prefs_migration_medic", false)) {
                entity?.reset(NavigationCommand.Reset(MedicLandingScreen()))
            } else {

                // app status: 0 = onboarding not done, 1 = permissions reached, anything else = ready
                when (preferences.get("im_prefs_app_status", 0)) {
                    // Within this enum, status 1 is written only by Permissions.enter, so this
                    // branch means a previous run got as far as permissions. Promoting it to 2
                    // makes later launches take the else arm.
                    1 -> {
                        preferences.put("im_prefs_app_status", 2)
                        entity?.stateMachine?.changeState(App)
                        entity?.switchTo(SwitchTo(defaultTabScreen))
                    }
                    // Status 0, also the default when the key is absent, means onboarding never
                    // reached permissions. Whether the tutorial or the welcome flow follows
                    // depends on whether the database already holds user data.
                    0 -> {
                        // The database check runs in a coroutine on the main dispatcher, so the
                        // state change and the reset happen after update has already returned.
                        scope.launch {
                            when (database.containsUserData()) {
                                true -> {
                                    entity?.stateMachine?.changeState(TutorialIntro)
                                    entity?.reset(NavigationCommand.Reset(TutorialIntroScreen()))
                                }

                                else -> {
                                    entity?.stateMachine?.changeState(Welcome)
                                    entity?.reset(NavigationCommand.Reset(WizardWelcomeScreen()))
                                }
                            }
                        }
                    }
                    else -> {
                        // Any status other than 0 or 1, such as the 2 written above, goes straight
                        // to the dashboard tab screen.
                        entity?.stateMachine?.changeState(App)
                        entity?.switchTo(SwitchTo(defaultTabScreen))
                    }
                }
            }
        }
    },
    /**
     * Advances on its first update, pushing TutorialScreen on top of the intro instead of
     * replacing the stack.
     */
    TutorialIntro{
        override fun update(entity: ViewNavigationController?) {
            entity?.stateMachine?.changeState(Tutorial)
            entity?.to(To(TutorialScreen()))
        }
    },
    Tutorial{
        override fun update(entity: ViewNavigationController?) {
            // The locale check decides whether the community wizard comes before permissions. Both
            // branches reset the stack, so Back cannot return to the tutorial.
            if (FeaturesConfigByLocale.isCommunityEnabledForLocale(LocaleConfig.getCurrentLocale())) {
                entity?.stateMachine?.changeState(CommunityWizard)
                entity?.reset(NavigationCommand.Reset(CommunityWizardScreen()))
            } else {
                entity?.stateMachine?.changeState(Permissions)
                entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
            }
        }
    },
    /**
     * Waits for a telegram. MESSAGE_SKIP queues a cloud sync and resets to permissions, while
     * MESSAGE_LOGIN and MESSAGE_REGISTER push their screens on top of the wizard.
     */
    CommunityWizard {
        override fun onMessage(entity: ViewNavigationController?, telegram: Telegram?): Boolean {
            when(telegram?.message) {
                MESSAGE_SKIP -> {
                    tasks.addTask(SyncCloudTask(false)).build()
                    entity?.stateMachine?.changeState(Permissions)
                    entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
                }
                MESSAGE_LOGIN -> {
                    entity?.stateMachine?.changeState(Login)
                    entity?.to(To(LoginScreen()))
                }
                // If checkPrecondition does not return true, nothing changes, yet the message
                // still counts as handled because only the else arm returns false.
                MESSAGE_REGISTER -> if (entity?.checkPrecondition(TransitionType.FORWARD, RegistrationScreen::class) == true) {
                    entity.stateMachine?.changeState(Register1)
                    entity.to(To(RegistrationScreen(source = RegistrationSource.Wizard)))
                }
                else -> return false
            }
            // Returning true tells the state machine that this state consumed the telegram. Codes
            // not listed above fall to the else arm and return false.
            return true
        }
    },
    Permissions {
        // Overrides the shared enter, so entering this state writes status 1 instead of logging.
        // Because changeState calls enter synchronously, the preference is stored before the
        // PermissionsScreen reset that follows each change into this state.
        override fun enter(entity: ViewNavigationController?) {
            preferences.put("im_prefs_app_status", 1)
        }

        // On the next update the step counts as done, and control moves to the dashboard with
        // switchTo rather than reset.
        override fun update(entity: ViewNavigationController?) {
            entity?.stateMachine?.changeState(App)
            entity?.switchTo(SwitchTo(defaultTabScreen))
        }
    },
    /**
     * The same codes mean different things here than in CommunityWizard: MESSAGE_LOGIN signals a
     * finished login and replaces the stack with LoginWelcomeScreen.
     */
    Login {
        override fun onMessage(entity: ViewNavigationController?, telegram: Telegram?): Boolean {
            when(telegram?.message) {
                MESSAGE_LOGIN -> {
                    entity?.stateMachine?.changeState(LoginWelcome)
                    entity?.reset(NavigationCommand.Reset(LoginWelcomeScreen()))
                }
                MESSAGE_REGISTER -> if (entity?.checkPrecondition(TransitionType.FORWARD, RegistrationScreen::class) == true) {
                    entity.stateMachine?.changeState(Register1)
                    // Unlike the wizard path, registration started from login passes a null
                    // source.
                    entity.to(To(RegistrationScreen(source = null)))
                }
                MESSAGE_FORGOT_PASSWORD -> {
                    entity?.stateMachine?.changeState(ForgotPassword)
                    entity?.to(To(ForgotPasswordScreen()))
                }
                else -> return false
            }
            return true
        }
    },
    /**
     * Only changes state on update and issues no screen command, leaving the current screen in
     * place.
     */
    ForgotPassword {
        override fun update(entity: ViewNavigationController?) {
            entity?.stateMachine?.changeState(ForgotPasswordConfirmed)
        }
    },
    /**
     * Has no body, so it keeps the shared no-op update and unhandled messages; nothing in this
     * enum leaves it.
     */
    ForgotPasswordConfirmed,
    LoginWelcome {
        override fun update(entity: ViewNavigationController?) {
            if (pendingJob?.isActive == true) return
            pendingJob = scope.launch {
                // Each flag is read with a separate database.user.get() call. A missing user or
                // flags object makes privacyAccepted and verifiedNumber false.
                val privacy = database.user.get()?.flags?.privacyAccepted ?: false
                val number = database.user.get()?.flags?.verifiedNumber ?: false
                // a missing flag counts as accepted
                val privacyV5 = database.user.get()?.flags?.privacy5Accepted != false
                // The arms are checked in order: all three true leads to sync and loader, an
                // unverified number wins over any privacy state, and everything else needs
                // consent. For example, privacyAccepted true, verifiedNumber true and
                // privacy5Accepted null give privacyV5 true and the first arm. The same values
                // with privacy5Accepted false land in the last arm with ConsensusV5Screen.
                when {
                    privacy && number && privacyV5 -> {
                        tasks.addTask(SyncCloudTask(false)).build()
                        entity?.to(To(LoaderScreen()))
                        // delay suspends the coroutine rather than blocking the main thread, so
                        // the loader stays visible for 3000 ms while the UI keeps running. back
                        // then pops it before the next screen is chosen.
                        delay(3000)
                        entity?.back(Back())
                        // User data already in the database skips the status wizard and resets to
                        // permissions. Otherwise StatusChoice is pushed on top.
                        if(database.containsUserData()) {
                            entity?.stateMachine?.changeState(Permissions)
                            entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
                        } else {
                            entity?.stateMachine?.changeState(StatusChoice)
                            entity?.to(To(WizardStatusChoiceScreen()))
                        }
                    }
                    !number -> {
                        entity?.stateMachine?.changeState(VerifyNumber)
                        entity?.reset(NavigationCommand.Reset(ProfileEditScreen(ProfileSettingType.Phone,true)))
                    }
                    else -> {
                        // Consensus is entered either way, and privacyV5 only picks the screen.
                        // ConsensusV5Screen appears when privacy5Accepted is explicitly false, and
                        // ConsensusScreen when only the older privacy flag is missing.
                        entity?.stateMachine?.changeState(Consensus)
                        if (!privacyV5) {
                            entity?.reset(NavigationCommand.Reset(ConsensusV5Screen()))
                        } else {
                            entity?.reset(NavigationCommand.Reset(ConsensusScreen()))
                        }
                    }
                }
            }
        }
    },
    VerifyNumber {
        override fun update(entity: ViewNavigationController?) {
            // The shared update is empty, so this step just advances to ConfirmNumber on the next
            // update, with no screen command.
            super.update(entity)
            entity?.stateMachine?.changeState(ConfirmNumber)
        }
    },
    ConfirmNumber {
        override fun update(entity: ViewNavigationController?) {
            super.update(entity)
            scope.launch {
                val privacy = database.user.get()?.flags?.privacyAccepted ?: false
                // a missing flag counts as accepted
                val privacyV5 = database.user.get()?.flags?.privacy5Accepted != false

                // Number verification is taken as done here, so only the two privacy flags decide.
                // For instance, privacyAccepted true with privacy5Accepted false skips the loader
                // and resets to ConsensusV5Screen.
                if (privacy && privacyV5) {
                    tasks.addTask(SyncCloudTask(false)).build()
                    entity?.to(To(LoaderScreen()))
                    delay(3000)
                    entity?.back(Back())
                    if(database.containsUserData()) {
                        entity?.stateMachine?.changeState(Permissions)
                        entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
                    } else {
                        entity?.stateMachine?.changeState(StatusChoice)
                        entity?.to(To(WizardStatusChoiceScreen()))
                    }
                } else {
                    entity?.stateMachine?.changeState(Consensus)
                    if (!privacyV5) {
                        entity?.reset(NavigationCommand.Reset(ConsensusV5Screen()))
                    } else {
                        entity?.reset(NavigationCommand.Reset(ConsensusScreen()))
                    }
                }
            }
        }
    },
    Consensus {
        override fun onMessage(entity: ViewNavigationController?, telegram: Telegram?): Boolean {
             when(telegram?.message) {
                 // Given consent, MESSAGE_DONE follows the same sync, three-second loader and data
                 // check as a fully accepted login.
                 MESSAGE_DONE -> {
                     scope.launch {
                         tasks.addTask(SyncCloudTask(false)).build()
                         entity?.to(To(LoaderScreen()))
                         delay(3000)
                         entity?.back(Back())
                         if(database.containsUserData()) {
                             entity?.stateMachine?.changeState(Permissions)
                             entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
                         } else {
                             entity?.stateMachine?.changeState(StatusChoice)
                             entity?.to(To(WizardStatusChoiceScreen()))
                         }
                     }

                 }
                 // MESSAGE_DELETE_USER shows no loader. With user data present it syncs and goes
                 // to permissions; otherwise it sets isNewOrDeletedUser to true and starts the
                 // status wizard.
                 MESSAGE_DELETE_USER -> {
                     scope.launch {
                         if(database.containsUserData()) {
                             tasks.addTask(SyncCloudTask(false)).build()
                             entity?.stateMachine?.changeState(Permissions)
                             entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
                         } else {
                             isNewOrDeletedUser = true
                             entity?.stateMachine?.changeState(StatusChoice)
                             entity?.to(To(WizardStatusChoiceScreen()))
                         }
                     }

                 }
                 else -> return false
             }
            return true
        }
    },
    /**
     * Register1 through Register5 each advance one step per update with no screen command of their
     * own, so the screens for these steps are not opened here. Register6 ends the chain.
     */
    Register1 {
        override fun update(entity: ViewNavigationController?) {
            super.update(entity)
            entity?.stateMachine?.changeState(Register2)
        }
    },
    Register2 {
        override fun update(entity: ViewNavigationController?) {
            super.update(entity)
            entity?.stateMachine?.changeState(Register3)
        }
    },
    Register3 {
        override fun update(entity: ViewNavigationController?) {
            super.update(entity)
            entity?.stateMachine?.changeState(Register4)
        }
    },
    Register4 {
        override fun update(entity: ViewNavigationController?) {
            super.update(entity)
            entity?.stateMachine?.changeState(Register5)
        }
    },
    Register5 {
        override fun update(entity: ViewNavigationController?) {
            super.update(entity)
            entity?.stateMachine?.changeState(Register6)
        }
    },
    Register6 {
        override fun update(entity: ViewNavigationController?) {
            scope.launch {
                tasks.addTask(SyncCloudTask(false)).build()
                entity?.to(To(LoaderScreen()))
                delay(3000)
                entity?.back(Back())
                if(database.containsUserData()) {
                    entity?.stateMachine?.changeState(Permissions)
                    entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
                } else {
                    entity?.stateMachine?.changeState(StatusChoice)
                    // Unlike the other post-loader branches, this one resets the stack to
                    // WizardStatusChoiceScreen instead of pushing it.
                    entity?.reset(NavigationCommand.Reset(WizardStatusChoiceScreen()))
                }
            }
        }
    },
    Welcome {
        override fun onMessage(entity: ViewNavigationController?, telegram: Telegram?): Boolean {
            when(telegram?.message) {
                // MESSAGE_NEW_USER sets isNewOrDeletedUser to true before the status wizard.
                // FertilityConfirm and PregnancyDateConfirm later read isNewOrDeletedUser.
                MESSAGE_NEW_USER -> {
                    isNewOrDeletedUser = true
                    entity?.stateMachine?.changeState(StatusChoice)
                    entity?.to(To(WizardStatusChoiceScreen()))
                }
                MESSAGE_LOGIN -> {
                    entity?.stateMachine?.changeState(Login)
                    entity?.to(To(LoginScreen()))
                }
                else -> return false
            }
            return true
        }
    },
    /**
     * Choosing fertility or pregnancy pushes the matching wizard screen; other codes return false.
     */
    StatusChoice {
        override fun onMessage(entity: ViewNavigationController?, telegram: Telegram?): Boolean {
            when(telegram?.message) {
                MESSAGE_FERTILITY -> {
                    entity?.stateMachine?.changeState(FertilityConfirm)
                    entity?.to(To(WizardFertilityScreen()))
                }
                MESSAGE_PREGNANCY -> {
                    entity?.stateMachine?.changeState(PregnancyChoice)
                    entity?.to(To(WizardPregnancyChoiceScreen()))
                }
                else -> return false
            }
            return true
        }
    },
    /**
     * PregnancyChoice and PregnancyDate advance one step per update without screen commands,
     * ending in PregnancyDateConfirm.
     */
    PregnancyChoice {
        override fun update(entity: ViewNavigationController?) {
            entity?.stateMachine?.changeState(PregnancyDate)
        }
    },
    PregnancyDate {
        override fun update(entity: ViewNavigationController?) {
            entity?.stateMachine?.changeState(PregnancyDateConfirm)
        }
    },
    PregnancyDateConfirm {
        override fun update(entity: ViewNavigationController?) {
            if (pendingJob?.isActive == true) return
            // Both checks must hold for the community wizard to follow; otherwise the flow goes to
            // permissions. Each branch shows the loader for 3000 ms before its reset.
            if(isNewOrDeletedUser && FeaturesConfigByLocale.isCommunityEnabledForLocale(LocaleConfig.getCurrentLocale())) {
                // scope already uses Dispatchers.Main, so passing it here keeps the same
                // dispatcher as the other branch.
                pendingJob = scope.launch(Dispatchers.Main) {
                    entity?.to(To(LoaderScreen()))
                    delay(3000)
                    entity?.back(Back())
                    entity?.stateMachine?.changeState(CommunityWizard)
                    entity?.reset(NavigationCommand.Reset(CommunityWizardScreen()))
                }
            } else {
                pendingJob = scope.launch {
                    entity?.to(To(LoaderScreen()))
                    delay(3000)
                    entity?.back(Back())
                    entity?.stateMachine?.changeState(Permissions)
                    entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
                }
            }
        }
    },
    /**
     * Makes the same choice as PregnancyDateConfirm but without the loader, resetting straight to
     * the next screen.
     */
    FertilityConfirm {
        override fun update(entity: ViewNavigationController?) {
            if(isNewOrDeletedUser && FeaturesConfigByLocale.isCommunityEnabledForLocale(LocaleConfig.getCurrentLocale())) {
                entity?.stateMachine?.changeState(CommunityWizard)
                entity?.reset(NavigationCommand.Reset(CommunityWizardScreen()))
            } else {
                entity?.stateMachine?.changeState(Permissions)
                entity?.reset(NavigationCommand.Reset(PermissionsScreen()))
            }
        }
    },
    /**
     * Final state of this flow. It keeps all shared defaults, so updates and telegrams do nothing
     * here.
     */
    App;

    /**
     * Resolved lazily from Koin on first access. Each enum constant is a separate instance, so
     * each holds its own delegates.
     */
    protected val database: Database by inject()
    protected val tasks: Tasks by inject()
    protected val preferences: Preferences by inject()
    protected val eventBus: EventBus by inject()
    /**
     * Created per constant and bound to the main dispatcher, so the coroutine bodies above run
     * their navigation calls on the main thread.
     */
    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * The coroutine most recently launched from update, if any.
     */
    protected var pendingJob: Job? = null

    /**
     * Logs through println; only Permissions replaces this.
     */
    override fun enter(entity: ViewNavigationController?) {
        val prevState = entity?.stateMachine?.previousState
        println("prev state: $prevState")
        val currentState = entity?.stateMachine?.currentState
        println("curr state: $currentState")
    }

    override fun update(entity: ViewNavigationController?) {}

    override fun exit(entity: ViewNavigationController?) {}

    /**
     * This default serves states that advance only from update.
     */
    override fun onMessage(entity: ViewNavigationController?, telegram: Telegram?): Boolean {
        return false
    }

    /**
     * Telegram message codes are plain ints compared in when, so each state gives its own meaning
     * to the codes it lists.
     */
    companion object {
        const val MESSAGE_SKIP = 0
        const val MESSAGE_REGISTER = 1
        const val MESSAGE_LOGIN = 2
        const val MESSAGE_DONE = 3
        const val MESSAGE_FORGOT_PASSWORD = 4
        const val MESSAGE_DELETE_USER = 5
        const val MESSAGE_NEW_USER = 6
        const val MESSAGE_FERTILITY = 7
        const val MESSAGE_PREGNANCY = 8
    }

    /**
     * Computed on every access, so each switch to the dashboard calls
     * DashboardV2TabScreen.tabScreen afresh.
     */
    val defaultTabScreen: TabScreen
        get() = DashboardV2TabScreen.tabScreen
}
