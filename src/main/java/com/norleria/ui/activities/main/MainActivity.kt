/*
 * Hosts the app's main screen, with a bottom tab bar over a fragment container, and acts as the
 * navigation host and the router. At creation it first decides from the launch intent whether to
 * start the app or open an external link. It then builds a fragment screen switcher from the
 * dependency scope and starts on the splash stack. Screen transitions and switches drive the tab
 * bar's visibility and the active navigation stack through `NavBarController` and
 * `appInteractorManager`. Event-bus handlers turn app-wide events into dialogs, feedback messages,
 * premium prompts and ads, and the `Router` calls are forwarded to the view model.
 */
package com.norleria.ui.activities.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.processphoenix.ProcessPhoenix
import com.norleria.ads.gui.views.AdBubbleView
import com.norleria.ads.gui.views.AdPopupView
import com.norleria.business.Utils
import com.norleria.business.logic.main.MainViewModel
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.screens.community.CommunityScreen
import com.norleria.business.screens.dashboard.DashboardScreen
import com.norleria.business.screens.generic.TabScreen
import com.norleria.business.screens.main.MainScreen
import com.norleria.business.screens.profile.ProfileScreen
import com.norleria.business.screens.tools.ToolsScreen
import com.norleria.business.tracking.ClickTracking
import com.norleria.commons.delayMillis
import com.norleria.data.AppState
import com.norleria.data.UserState
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.DashboardState
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.navigation.NavigationStack
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.navigation.Router
import com.norleria.models.Events
import com.norleria.models.domain.push.QnaComment
import com.norleria.ui.R
import com.norleria.ui.activities.AbsActivity
import com.norleria.ui.databinding.ActivityMainBinding
import com.norleria.ui.errorFeedback
import com.norleria.ui.fragments.other.TabFragment
import com.norleria.ui.infoFeedback
import com.norleria.ui.resources.main.toTabResources
import com.norleria.ui.setDisplayCutout
import com.norleria.ui.utils.ImDialogs
import com.norleria.ui.views.common.radio.LayoutRadioGroup
import me.aartikov.alligator.DestinationType
import me.aartikov.alligator.NavigationContext
import me.aartikov.alligator.Screen
import me.aartikov.alligator.TransitionType
import me.aartikov.alligator.animations.DummyTransitionAnimation
import me.aartikov.alligator.listeners.ScreenSwitchingListener
import me.aartikov.alligator.listeners.TransitionListener
import me.aartikov.alligator.navigationfactories.NavigationFactory
import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class MainActivity : AbsActivity<MainScreen, MainViewModel>(), TransitionListener, ScreenSwitchingListener, Router {
    override val vm by viewModel<MainViewModel>()
    override val layout: Int
        get() = R.layout.activity_main

    private val clickTracking: ClickTracking by inject()
    private val appInteractorManager: AppInteractorManager by inject()

    private lateinit var binding: ActivityMainBinding

    /**
     * Stays null if resolving the `NavigationFactory` fails; in that case `buildNavigationContext`
     * falls back to the activity's own fragment manager.
     */
    private var screenSwitcher: FragmentScreenSwitcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance().log("MainActivity OnCreate")

        // Runs before the layout is set, so the launch URL is handled before any view exists.
        checkIntent()
        if (isFinishing) return

        // binding
        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)

        // app state
        vm.appStateChanged = {
            binding.menu = vm.tabScreenList.map { tab ->
                tab.toTabResources(it.appMode, it.fertilityState, resources.getString(com.norleria.business.R.string.im_home_button), resources)
            }
        }
        // The callback is assigned before collection starts, so it is in place for every state
        // passed to it; each state rebuilds the menu items for all tabs from the app mode and
        // fertility state.
        vm.collectAppState()

        // ads
        delayMillis(1000 * 30) {
            // The delay is 1000 × 30 = 30 000 ms, so the bubble ad is tried only once, 30 seconds
            // after creation.
            showBubble()
        }
        try {
            val component: KoinComponent = this
            // Uses the activity's own scope when it is a `KoinScopeComponent`, and otherwise the
            // root scope of the global container.
            val scope: Scope = if (component is KoinScopeComponent) component.scope
            else component.getKoin().scopeRegistry.rootScope
            val navigationFactory = scope.get<NavigationFactory>()
            // Every screen-to-screen pair gets a `DummyTransitionAnimation`, so fragment switches
            // inside the container are not animated.
            screenSwitcher = FragmentScreenSwitcher(
                navigationFactory, supportFragmentManager, R.id.fl_container,
                { _, _, _ -> DummyTransitionAnimation() }
            )
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            // When the switcher cannot be built, the exception is recorded and the whole process
            // is restarted instead of running without screen switching.
            ProcessPhoenix.triggerRebirth(this)
        }

        // bottom menu
        val onCheckedChangeAction: (View, Boolean) -> Unit = { view, checked ->
            if (checked) {
                // The position of the checked button within the radio group is used as the tab
                // index, so the order of the children must match `vm.tabScreenList`. Only `checked
                // == true` is acted on, so the button being unchecked does not trigger a second
                // switch.
                vm.switchTo(findViewById<LayoutRadioGroup>(R.id.rg_main_menu).indexOfChild(view))
            }
        }

        findViewById<LayoutRadioGroup>(R.id.rg_main_menu).checkedChangeAction = onCheckedChangeAction

        // The view model gets references to the animated show and hide methods, so it can toggle
        // the bar without holding views.
        vm.hideNavBar = ::hideNavBar
        vm.showNavBar = ::showNavBar

        // start splash
        appInteractorManager.setRouter(this, NavigationScreen.SplashScreen)
        // The router must be set before switching stacks, since the switch is routed through this
        // activity starting from the splash screen.
        appInteractorManager.switchTo(NavigationStack.SplashScreen)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Display cutout insets exist only from API 28 (P), so older devices skip this call.
            setDisplayCutout(window.decorView.rootWindowInsets.displayCutout)
        }
    }

    override fun buildNavigationContext(builder: NavigationContext.Builder): NavigationContext.Builder {
        // While a tab fragment is showing, navigation uses that fragment's child fragment manager,
        // so pushed screens stay nested inside the tab. Otherwise it uses the activity's manager.
        val fragmentManager = if (screenSwitcher?.currentFragment is TabFragment) {
            screenSwitcher?.currentFragment?.childFragmentManager
        } else {
            supportFragmentManager
        }
        return builder.transitionListener(this)
            .screenSwitcher(screenSwitcher)
            .screenSwitchingListener(this)
            .fragmentNavigation(fragmentManager!!, R.id.fl_container)
    }

    override fun onScreenTransition(
        transitionType: TransitionType,
        destinationType: DestinationType,
        screenClassFrom: Class<out Screen>?,
        screenClassTo: Class<out Screen>?
    ) {
        // Transitions to other activities leave the tab bar as it is.
        if (destinationType != DestinationType.ACTIVITY) {
            when (transitionType) {
                TransitionType.FORWARD -> {
                    // Going forward to any screen that is not a tab root hides the bar. For
                    // example, opening a detail screen from the tools tab hides it, and going back
                    // to `ToolsScreen` shows it again.
                    if (!screenInTabScreenList(screenClassTo)) {
                        NavBarController.hideNavBar()
                    }
                }
                TransitionType.BACK -> {
                    if (screenInTabScreenList(screenClassTo)) {
                        NavBarController.showNavBar()
                    }
                }
                TransitionType.RESET -> {
                    // A reset to a tab root, or to the `TabScreen` wrapper, shows the bar and
                    // clears the back stack. A reset to any other screen hides the bar.
                    if (screenInTabScreenList(screenClassTo) || screenClassTo == TabScreen::class.java) {
                        NavBarController.showNavBar()
                        appInteractorManager.clearBackStack()
                    } else {
                        NavBarController.hideNavBar()
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onScreenSwitched(screenFrom: Screen?, screenTo: Screen) {
        // Rebinding after every switch makes `buildNavigationContext` choose its fragment manager
        // again for the new current fragment.
        bindNavigationContext(this)
        if (screenTo is TabScreen) {
            handleStackSwitch(screenTo.innerScreen)
            // Notification data in the launch intent is handled only once the tab host is showing;
            // a `QnaComment` opens that question and answer.
            Utils.handleNotificationIntent(intent) {
                if (it is QnaComment) {
                    vm.qnaComment(it.qnaId, it.answerId)
                }
            }
            matchNavBar(screenTo.innerScreen)
        }
    }

    private fun handleStackSwitch(innerScreen: Screen) {
        // Maps each tab root to its navigation stack; an inner screen of any other type leaves the
        // current stack unchanged.
        when (innerScreen) {
            is DashboardScreen -> appInteractorManager.switchTo(NavigationStack.Tab1)
            is ToolsScreen -> appInteractorManager.switchTo(NavigationStack.Tab2)
            is CommunityScreen -> appInteractorManager.switchTo(NavigationStack.Tab3)
            is ProfileScreen -> appInteractorManager.switchTo(NavigationStack.Tab4)
        }
    }

    @Subscribe
    fun banned(bannedEvent: Events.BannedEvent) {
        ImDialogs.banned(this)
    }

    @Subscribe
    fun premiumFeature(premiumFeature: Events.PremiumFeatureEvent) {
        vm.premium()
    }

    @Subscribe
    fun premiumFeature(premiumCustom: Events.PremiumCustomEvent) {
        vm.premiumCustom(premiumCustom.type)
    }


    @Subscribe
    fun demo(demo: Events.DemoEvent) {
        // Shows a fixed text in the container; unlike the other messages, it is not taken from
        // string resources.
        findViewById<FrameLayout>(R.id.fl_container).infoFeedback("Funzione non disponibile")
    }

    @Subscribe
    fun shouldLogin(shouldLogin: Events.ShouldLoginEvent) {
        vm.login()
    }

    @Subscribe
    fun shouldSelectABaby(shouldSelectABaby: Events.BabyNotSelectedEvent) {
        findViewById<FrameLayout>(R.id.fl_container).errorFeedback(resources.getString(R.string.General_MustSelectABaby))
    }

    @Subscribe
    fun showPopup(event: Events.ShowPopup) {
        // Waits 1500 ms, then loads the popup only if setup is complete and no popup has been
        // shown yet in this view model. The space name is `popup_baby` for the child dashboard,
        // and otherwise `popup_` followed by the user type.
        delayMillis(1500) {
            if (AppState.fullySetupped() && !vm.popupShown) {
                if (appInteractorManager.dashboardState() == DashboardState.Child) {
                    findViewById<AdPopupView>(R.id.ap_main).loadSpaceName("popup_baby")
                } else {
                    findViewById<AdPopupView>(R.id.ap_main).loadSpaceName("popup_" + UserState.get().type)
                }
                // The popup becomes visible, clickable and marked as shown only after its content
                // loads. The work is wrapped in `runOnUiThread` so the view changes happen on the
                // main thread whichever thread calls the load action.
                findViewById<AdPopupView>(R.id.ap_main).loadAction = {
                    runOnUiThread {
                        findViewById<AdPopupView>(R.id.ap_main).visibility = View.VISIBLE
                        findViewById<AdPopupView>(R.id.ap_main).clickAction = vm::ad
                        vm.popupShown = true
                    }
                }
            }
        }
    }

    @Subscribe
    fun reset(event: Events.ResetToTabs) {
        // The bar is shown before the reset, so the tab roots appear with their menu.
        NavBarController.showNavBar()
        vm.reset()
    }

    @Subscribe
    fun fetus3dNoConnection(event: Events.Fetus3DNoConnection) {
        binding.clRoot.errorFeedback(R.string.im_error_no_connection_ext, true)
    }

    private fun showBubble() {
        // Follows the same rules as the popup: it needs a complete setup, at most one bubble per
        // view model, and a space name `bubble_baby` or `bubble_` followed by the user type.
        if (AppState.fullySetupped() && !vm.bubbleShown) {
            if (appInteractorManager.dashboardState() == DashboardState.Child) {
                findViewById<AdBubbleView>(R.id.ab_main).loadSpaceName("bubble_baby")
            } else {
                findViewById<AdBubbleView>(R.id.ab_main).loadSpaceName("bubble_" + UserState.get().type)
            }
            findViewById<AdBubbleView>(R.id.ab_main).roundCorners = false
            findViewById<AdBubbleView>(R.id.ab_main).clickAction = vm::ad
            findViewById<AdBubbleView>(R.id.ab_main).loadAction = {
                runOnUiThread {
                    findViewById<AdBubbleView>(R.id.ab_main).visibility = View.VISIBLE
                    vm.bubbleShown = true
                }
            }
        }
    }

    private fun showNavBar() {
        // The visibility and position check stops a repeated show of a bar at rest from starting
        // a new animation. The bar
        // becomes visible at the start and slides up to its resting position over 250 ms.
        if (findViewById<LayoutRadioGroup>(R.id.rg_main_menu).visibility != View.VISIBLE ||
            findViewById<LayoutRadioGroup>(R.id.rg_main_menu).translationY != 0f) {
            findViewById<LayoutRadioGroup>(R.id.rg_main_menu).animate()
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(250)
                    .translationY(0f)
                .withStartAction {
                    findViewById<LayoutRadioGroup>(R.id.rg_main_menu).visibility = View.VISIBLE
                }
                    .start()
        }
    }

    private fun hideNavBar() {
        // Slides the bar down by its own height over 250 ms, and sets it to `GONE` only at the end
        // so the slide stays visible.
        if (findViewById<LayoutRadioGroup>(R.id.rg_main_menu).visibility == View.VISIBLE) {
            findViewById<LayoutRadioGroup>(R.id.rg_main_menu).animate()
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(250)
                    .translationY(findViewById<LayoutRadioGroup>(R.id.rg_main_menu).height.toFloat())
                .withEndAction {
                    findViewById<LayoutRadioGroup>(R.id.rg_main_menu).visibility = View.GONE
                }
                    .start()

        }
    }

    private fun matchNavBar(screen: Screen) {
        // Finds the tab entry whose inner screen has the same class as `screen`. If `ToolsScreen`
        // is the second entry, the index is 1 and the radio group's child at position 1 is
        // checked. A screen with no match, or an index beyond the group's children, leaves the bar
        // unchanged.
        val type = vm.tabScreenList.find { it.tabScreen.innerScreen::class == screen::class } ?: return
        val index = vm.tabScreenList.indexOf(type)
        val navBarView = findViewById<LayoutRadioGroup>(R.id.rg_main_menu).getChildAt(index) ?: return
        findViewById<LayoutRadioGroup>(R.id.rg_main_menu).check(navBarView.id)
        NavBarController.showNavBar()
    }

    private fun checkIntent() {
        val url = intent.getStringExtra("url") ?: ""
        if (url.startsWith("imamma://") || url.isEmpty()) {
            vm.initApp()
        } else {
            try {
                // Any other URL is enriched with tracking data and opened in an external viewer,
                // and then the activity finishes. If this throws, the error is recorded and
                // logged, and the app is started instead.
                val enrichedUri = Uri.parse(clickTracking.enrichTrackingUrl(url))
                startActivity(Intent(Intent.ACTION_VIEW, enrichedUri).run {
                    this
                })
                finish()
            } catch (throwable: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
                throwable.printStackTrace()
                vm.initApp()
            }
        }
    }

    private fun screenInTabScreenList(screenClassTo: Class<out Screen>?): Boolean {
        vm.tabScreenList.forEach {
            // Matches by exact runtime class, so a subclass of a tab root does not count. A null
            // class never matches and gives `false`.
            if (it.tabScreen.innerScreen.javaClass == screenClassTo) {
                return true
            }
        }
        return false
    }

    /**
     * The four `Router` methods do no navigation here and pass each route straight to the view
     * model.
     */
    override fun back(route: Route) {
        vm.routerBack(route)
    }

    override fun backTo(route: Route) {
        vm.routerBackTo(route)
    }

    override fun navigate(route: Route) {
        vm.routerNavigate(route)
    }

    override fun systemBack() {
        vm.routerSystemBack()
    }

    override fun onStop() {
        super.onStop()
        // Lifecycle breadcrumbs are written to the crash log so that recorded crashes show where
        // the activity was in its lifecycle.
        FirebaseCrashlytics.getInstance().log("MainActivity OnStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("MainActivity OnDestroy")
    }
}
