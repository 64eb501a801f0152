/*
 * Base activity that connects a view model, a stack navigation state machine and an event bus to
 * the Android lifecycle. On creation it sets the layout, restores the saved navigation state
 * (Splash by default), and on a fresh start hands the resolved screen to the view model as
 * arguments. Start, resume and pause are forwarded to the view model. Each resume registers with
 * the bus and binds a navigation context, and each pause undoes both. Sticky login and session
 * events from the bus become view model calls.
 */
package com.norleria.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.badlogic.gdx.ai.fsm.StackStateMachine
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.startup.NavState
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.navigation.ViewNavigationController
import com.norleria.data.UserRepository
import com.norleria.models.Events
import com.norleria.ui.utils.animation.ScreenTransitionProvider
import com.norleria.ui.utils.styling.whiteStatusBar
import kotlinx.coroutines.launch
import me.aartikov.alligator.NavigationContext
import me.aartikov.alligator.NavigationContextBinder
import me.aartikov.alligator.Navigator
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResolver
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.ActivityResultHandler
import me.aartikov.alligator.listeners.ScreenResultListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject

abstract class AbsActivity<S : Screen, T : AbsViewModel<S>> :
    AppCompatActivity(), ViewNavigationController, ViewComponent<T>, ScreenResultListener {
    protected val eventBus by inject<EventBus>()

    override val navContext: Context = this
    override val navigator: Navigator by inject<Navigator>()

    override var stateMachine: StackStateMachine<ViewNavigationController, NavState>? = null

    private var canFinish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        title = ""
        super.onCreate(savedInstanceState)

        setContentView(layout)

        // Reads the ordinal stored by onSaveInstanceState under "State". A missing bundle or key
        // gives Splash's ordinal.
        val savedState = savedInstanceState?.getInt("State", NavState.Splash.ordinal)
            ?: NavState.Splash.ordinal
        // If the stored ordinal matches no NavState value, for example 7 when only five states
        // exist, the machine starts at Splash.
        initNavigation(this, vm.navigation, NavState.values().find { it.ordinal == savedState }
            ?: NavState.Splash)

        // Arguments and firstInit run only when there is no saved bundle, so recreation from saved
        // state does not repeat them.
        if (savedInstanceState == null) {
            val screen = getDefaultScope().get<ScreenResolver>().getScreenOrNull<S>(this)
            vm.arguments = screen
            vm.firstInit()
        }

        this.whiteStatusBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When there is no machine or no current state, nothing is stored, and the next onCreate
        // falls back to Splash.
        val stateId = stateMachine?.currentState?.ordinal
        if (stateId != null) {
            outState.putInt("State", stateId)
        }
    }

    override fun onStart() {
        super.onStart()
        vm.started()
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts from resume to pause. Sticky events posted while paused are delivered
        // on the next registration.
        eventBus.register(this)
        vm.resumed()
    }

    override fun onResumeFragments() {
        // The context is rebuilt and bound on every resume and unbound in onPause, so the binding
        // exists only while the activity is resumed.
        bindNavigationContext(this)
        super.onResumeFragments()
    }

    override fun onPause() {
        getDefaultScope().get<NavigationContextBinder>().unbind(this)
        super.onPause()
        eventBus.unregister(this)
        vm.paused()
    }

    override fun onBackPressed() {
        // beforeBack may suspend and can veto the back press. The dispatcher handles it only when
        // beforeBack returns true.
        vm.viewModelScope.launch {
            if (vm.beforeBack()) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button is treated as a back press, and super's result is still
            // returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            val handler: ActivityResultHandler = getDefaultScope().get()
            handler.onNewIntent(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val handler: ActivityResultHandler = getDefaultScope().get()
        handler.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Screen results are ignored unless a subclass overrides this.
     */
    override fun onScreenResult(screenClass: Class<out Screen>, result: ScreenResult) {
    }

    /**
     * Hook for subclasses to add navigation context options. The default returns the builder
     * unchanged.
     */
    open fun buildNavigationContext(builder: NavigationContext.Builder): NavigationContext.Builder {
        return builder
    }

    /**
     * The first call starts a transition-aware finish and sets canFinish. When the transition path
     * calls finish() again, it reaches super.finish. canFinish is never reset.
     */
    override fun finish() {
        if (canFinish) {
            super.finish()
        } else {
            canFinish = true
            supportFinishAfterTransition()
        }
    }

    override fun navigationBack() {
        vm.onBack()
    }

    open fun bindNavigationContext(screenResultListener: ScreenResultListener) {
        // Uses the given result listener, this activity as the navigation error listener, and the
        // shared transition provider before the subclass hook runs.
        val navContext = buildNavigationContext(
            NavigationContext.Builder(this, getDefaultScope().get())
                .transitionAnimationProvider(ScreenTransitionProvider())
                .screenResultListener(screenResultListener)
                .navigationErrorListener(this)
        ).build()
        getDefaultScope().get<NavigationContextBinder>().bind(navContext)
    }

    /**
     * Because these subscriptions are sticky, the latest event of each type is delivered again on
     * every registration, so each resume can replay it.
     */
    @Suppress("UNUSED_PARAMETER") // param needed for subscribers
    @Subscribe(sticky = true)
    fun loggedIn(loggedIn: Events.LoggedIn) {
        // If the repository holds no user, the event has no effect.
        getDefaultScope().get<UserRepository>().user?.let {
            vm.userLoggedIn(it)
        }
    }

    @Suppress("UNUSED_PARAMETER") // param needed for subscribers
    @Subscribe(sticky = true)
    fun loggedOut(loggedOut: Events.LoggedOut) {
        vm.userLoggedOut()
    }

    @Subscribe(sticky = true)
    fun loginFailed(failed: Events.LoginFailed) {
        vm.loginFailed(failed.error)
    }

    @Suppress("UNUSED_PARAMETER") // param needed for subscribers
    @Subscribe(sticky = true)
    fun autoLoginFailed(failed: Events.AutoLoginFailed) {
        vm.autoLoginFailed()
    }

    @Suppress("UNUSED_PARAMETER") // param needed for subscribers
    @Subscribe(sticky = true)
    fun invalidToken(it: Events.InvalidToken) {
        vm.invalidSession()
    }

    @Suppress("UNUSED_PARAMETER") // param needed for subscribers
    @Subscribe(sticky = true)
    fun unverifiedUser(user: Events.UnverifiedUser) {
        vm.userNotVerified()
    }
}
