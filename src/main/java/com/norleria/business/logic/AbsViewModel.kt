/*
 * Base class for screen view models: it routes navigation commands to the host and checks
 * per-screen preconditions before forward, replace, reset and tab switches. Every navigation
 * helper funnels into postNavigation, which sends the command through either the SingleLiveEvent
 * or the shared flow, depending on useFlowNavigation. firstInit tries a delayed auto login and
 * queues a cloud sync task once authentication succeeds. The remaining open methods are empty
 * hooks that subclasses override to react to auth, lifecycle, connectivity and result events.
 */
package com.norleria.business.logic

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norleria.business.GlobalPreconditions
import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.tasks.SyncCloudTask
import com.norleria.business.utils.NavigationCommand
import com.norleria.business.utils.SingleLiveEvent
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.models.ObError
import com.norleria.data.AuthRepository
import com.norleria.models.domain.auth.User
import com.norleria.network.utils.ConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.TransitionType
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import kotlin.reflect.KClass

/**
 * Viewmodels in the library inherit from this [ViewModel]
 * The basics are already taken care of, such as forwarding connectivity updates
 * Also auto logging the user with local credentials when the application is loaded (if there are any)
 * And talking to the main application through the navigation bus
 *
 * Apart from that, there are some things that the normal flow might require, like:
 * - Reacting to a successful login, [AbsViewModel.userLoggedIn]
 * - Check for a signed out user, [AbsViewModel.autoLoginFailed] or [AbsViewModel.userLoggedOut]
 * - React to connectivity, [AbsViewModel.connectionChanged]
 * - React to navigation results received from other screens, [AbsViewModel.result]
 */
@Suppress("PropertyName")
abstract class AbsViewModel<T : Screen>() : ViewModel(), KoinComponent {

    var didInit = false
    var arguments: T? = null
    /**
     * Sent along with Back and BackTo commands, so it may be null when nothing was set.
     */
    var results: ScreenResult? = null

    /**
     * Resolved lazily through Koin on first access, not at construction.
     */
    val authRepository by inject<AuthRepository>()

    open var expectsResults = false

    // Will throw an exception if not correctly initialized through DI - as it always will be
    val eventBus by inject<EventBus>()

    /**
     * Filled with postValue, so commands can be posted from background threads.
     */
    val navigation = SingleLiveEvent<NavigationCommand>()

    /**
     * Flow based navigation
     * Used instead of [navigation] when enabled
     */
    open val useFlowNavigation: Boolean = false
    /**
     * With replay 0, a command emitted while no collector is subscribed is dropped. The unbounded
     * extra buffer means tryEmit never fails because slow collectors have filled the buffer.
     */
    val flowNavigation = MutableSharedFlow<NavigationCommand>(0, Int.MAX_VALUE)

    /**
     * Function listener for connectivity changed
     * Defaults to a do nothing implementation
     */
    var connectionStateChanged: (ConnectionState) -> Unit = {}

    // Precondition components, pass a transition type and the target class (KClass) and return a boolean
    // Starts with the global preconditions
    private val screenPreconditions: MutableMap<KClass<out Screen>, List<(TransitionType?, KClass<out Screen>) -> Boolean>> = mutableMapOf<KClass<out Screen>, List<(TransitionType?, KClass<out Screen>) -> Boolean>>().apply {
        // Copied once at construction. Keys are target screen classes, and each value is the list
        // of checks for that target.
        putAll(GlobalPreconditions.globalScreenPreconditions)
    }

    /**
     * Tries an auto login if not authenticated, and starts a cloud sync once it succeeds
     */
    open fun firstInit() {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared. If the user
        // is already authenticated, nothing happens.
        viewModelScope.launch {
            if (!authRepository.authenticated()) {
                delay(400)
                authRepository.autoLogin()
                delay(200)
                // Authentication is checked again after autoLogin, and only a success queues the
                // sync task.
                if (authRepository.authenticated()) {
                    get<Tasks>().addTask(SyncCloudTask()).build()
                }
            }
        }
    }

    open fun autoLoginFailed() {}

    /**
     * Returning true lets back navigation proceed by default.
     */
    open suspend fun beforeBack(): Boolean {
        return true
    }

    /**
     * Overrides should call super, or the connectionStateChanged listener stops receiving updates.
     */
    open fun connectionChanged(state: ConnectionState) {
        connectionStateChanged(state)
    }

    // General methods to perform routing and post a single navigation event
    private fun postNavigation(navigationCommand: NavigationCommand) {
        if (useFlowNavigation) {
            flowNavigation.tryEmit(navigationCommand)
        } else {
            navigation.postValue(navigationCommand)
        }
    }

    protected fun launchIntent(intent: Intent, options: Bundle? = null) {
        postNavigation(NavigationCommand.ToIntent(intent, options))
    }

    fun back() {
        postNavigation(NavigationCommand.Back(results))
    }

    protected fun <S : Screen> backTo(screenClass: KClass<S>) {
        postNavigation(NavigationCommand.BackTo(screenClass.java, results))
    }

    protected fun resetTo(screen: Screen) {
        if (checkPrecondition(TransitionType.RESET, screen::class)) {
            postNavigation(NavigationCommand.Reset(screen))
        }
    }

    fun replace(screen: Screen) {
        if (checkPrecondition(TransitionType.REPLACE, screen::class)) {
            postNavigation(NavigationCommand.Replace(screen))
        }
    }

    protected fun switch(screen: Screen) {
        // The screen must be a TabScreen, or the cast throws. Preconditions are looked up by its
        // inner screen class with a null transition type.
        if (checkPrecondition(null, (screen as TabScreen).innerScreen::class)) {
            postNavigation(NavigationCommand.SwitchTo(screen))
        }
    }

    fun navigate(screen: Screen) {
        if (checkPrecondition(TransitionType.FORWARD, screen::class)) {
            postNavigation(NavigationCommand.To(screen))
        }
    }

    // Posts an optional message to the navigation host
    fun advanceState(message: Int? = null) {
        // Unlike screen transitions, this command is posted without any precondition check.
        postNavigation(NavigationCommand.AdvanceState(message))
    }

    // General result passing
    open fun result(screenClass: Class<out Screen>?, result: ScreenResult) {}

    open fun userLoggedIn(user: User) {}

    open fun userLoggedOut() {}

    open fun userNotVerified() {}

    open fun invalidSession() {}

    open fun loginFailed(error: ObError?) {}

    // Lifecycle bubbling
    open fun started() {}

    open fun resumed() {}

    open fun paused() {}

    open fun onBack() {}

    open fun screenPreconditionError(screenClass: KClass<out Screen>) {}

    // Checks whether all preconditions for the target screen are fulfilled, reporting a failure through screenPreconditionError
    private fun checkPrecondition(transitionType: TransitionType?, screenClass: KClass<out Screen>): Boolean {
        // A screen with no registered entry always passes. all stops at the first false check, so
        // for checks [pass, fail, x], x never runs and screenPreconditionError fires exactly once.
        // An empty list passes.
        return if (screenPreconditions.containsKey(screenClass)) {
            val emptyPrecondition: (TransitionType?, KClass<out Screen>) -> Boolean = { _, _ -> true }
            (screenPreconditions[screenClass] ?: listOf(emptyPrecondition)).all {
                it.invoke(transitionType, screenClass)
                        .also { result ->
                            if (!result) screenPreconditionError(screenClass)
                        }
            }
        } else {
            true
        }
    }
}
