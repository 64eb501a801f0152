/*
 * Base fragment that ties each screen to its view model. It keeps the first inflated view and
 * hands it back whenever the view is rebuilt, and passes system back presses to the view model
 * before navigating. Navigation commands from the view model's LiveData and Flow are sent to the
 * hosting activity. Between onResume and onPause it listens for network changes and sticky
 * EventBus login events, passing each to the view model. It also delivers screen results and sets
 * vm.didInit once the enter animation has ended.
 */
package com.norleria.ui.fragments

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.navigation.ViewComponent
import com.norleria.business.navigation.ViewNavigationController
import com.norleria.business.utils.NavigationCommand
import com.norleria.data.UserRepository
import com.norleria.models.Events
import com.norleria.network.utils.ConnectionState
import com.norleria.ui.activities.AbsActivity
import com.norleria.ui.utils.styling.whiteStatusBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResolver
import me.aartikov.alligator.ScreenResult
import me.aartikov.alligator.listeners.ScreenResultListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.inject
import android.content.Context

abstract class AbsFragment<S : Screen, T : AbsViewModel<S>> : Fragment(), ViewComponent<T>,
    ScreenResultListener {

    /**
     * When true, debugOf prints each lifecycle step to standard output.
     */
    protected open val debug: Boolean = false

    /**
     * Holds the first inflated view so that onCreateView can return the same hierarchy after the
     * view is destroyed and rebuilt; removeRetainedView clears it so the next onCreateView
     * inflates a fresh one.
     */
    private var retainedView: View? = null
    /**
     * Non-null after the first onActivityCreated, so flowNavigation is collected only once per
     * fragment instance even if onActivityCreated runs again.
     */
    private var job: Job? = null
    protected open var showBack = true
    protected val eventBus: EventBus by inject()
    /**
     * The setter reads showBack at the moment of assignment, so subclasses must settle showBack
     * before assigning a toolbar for the up arrow to match.
     */
    protected var toolbar: Toolbar? = null
        set(value) {
            field = value
            appCompatActivity?.setSupportActionBar(field)
            if (showBack) {
                appCompatActivity?.supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                }
            }
        }
    /**
     * Rebuilt by bind on every onCreateView, including a reused view, and cleared in
     * onDestroyView; stays null unless bind is overridden.
     */
    protected var _binding: ViewBinding? = null

    open fun bind(view: View): ViewBinding? {
        return null
    }

    /**
     * Every navigation call goes through this with a safe call, so an activity that does not
     * implement ViewNavigationController turns all commands into no-ops.
     */
    val viewNavigationController: ViewNavigationController?
        get() = activity as? ViewNavigationController

    protected val parentViewComponent: ViewComponent<*>?
        get() = activity as? ViewComponent<*>?

    protected val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity?

    open fun onBackPressed(): Boolean {
        // Returning false keeps backPressedCallback from consulting the view model; the default
        // true hands the decision to vm.beforeBack.
        debugOf("onBackPressed")
        return true
    }

    /**
     * Enabled from construction and registered in onCreate with this fragment as lifecycle owner.
     * The suspending beforeBack runs in viewModelScope, and only when it returns true are
     * vm.onBack and a Back carrying vm.results issued.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (onBackPressed()) {
                vm.viewModelScope.launch {
                    if (vm.beforeBack()) {
                        vm.onBack()
                        viewNavigationController?.back(NavigationCommand.Back(vm.results))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no retained view, inflate without attaching, since the fragment manager adds the
        // view to the container itself.
        val view: View? = if (retainedView == null) {
            inflater.inflate(layout, container, false).apply {
                retainedView = this
            }
        } else {
            // Reuse the retained view, finishing any pending transition on its old parent
            (retainedView?.parent as? ViewGroup?)?.endViewTransition(retainedView)
            retainedView
        }
        view?.let { _binding = bind(it) }
        appCompatActivity.whiteStatusBar()
        debugOf("onCreateView")
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        debugOf("onDestroyView")
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnDestroyView")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnViewCreated")
        savedInstanceState ?: run {
            arguments?.let { args ->
                if (!args.isEmpty()) {
                    // Runs only on a fresh start with non-empty arguments. Clearing them
                    // afterwards means a later view rebuild finds the bundle empty, so firstInit
                    // is not called a second time.
                    vm.arguments = getDefaultScope().get<ScreenResolver>().getScreen(this)
                    arguments?.clear()
                    vm.firstInit()
                }
            }
        }
        debugOf("onViewCreated")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnCreate")
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        debugOf("onCreate")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnActivityCreated")
        // Tied to viewLifecycleOwner, so this observer is removed at each onDestroyView and added
        // again here on the next view.
        vm.navigation.observe(viewLifecycleOwner) {
            launchNavigationCommand(it)
        }
        job ?: run {
            // launchWhenStarted suspends collection while the fragment is below STARTED, so
            // commands emitted in the background wait until it is visible again.
            job = lifecycleScope.launchWhenStarted {
                vm.flowNavigation.collect {
                    launchNavigationCommand(it)
                }
            }
        }
        debugOf("onActivityCreated")

    }

    internal fun launchNavigationCommand(it: NavigationCommand) {
        when (it) {
            is NavigationCommand.To -> {
                viewNavigationController?.to(it)
            }
            is NavigationCommand.Back -> {
                vm.viewModelScope.launch {
                    // The comparison with true means a parent that is missing, or that refuses,
                    // stops the command. For example, if the activity is not a ViewComponent the
                    // left side is null, null != true holds, and no back happens.
                    if (parentViewComponent?.vm?.beforeBack() != true) return@launch
                    if (vm.beforeBack()) {
                        viewNavigationController?.back(it)
                    }
                }
            }
            is NavigationCommand.BackTo<*> -> {
                vm.viewModelScope.launch {
                    if (parentViewComponent?.vm?.beforeBack() != true) return@launch
                    if (vm.beforeBack()) {
                        viewNavigationController?.backTo(it)
                    }
                }
            }
            is NavigationCommand.Replace -> {
                // Commands other than Back and BackTo are passed on without consulting beforeBack.
                viewNavigationController?.replace(it)
            }
            is NavigationCommand.Reset -> {
                viewNavigationController?.reset(it)
            }
            is NavigationCommand.SwitchTo -> {
                viewNavigationController?.switchTo(it)
            }
            is NavigationCommand.Finish -> {
                viewNavigationController?.close(it)
            }
            is NavigationCommand.ToIntent -> {
                viewNavigationController?.launchIntent(it)
            }
            is NavigationCommand.AdvanceState -> {
                viewNavigationController?.nextState(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnStart")
        vm.started()
        debugOf("onStart")

    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnResume")
        registerConnectionCallback()
        // Only view models that expect results bind this fragment as navigation context, which is
        // how onScreenResult reaches them.
        if (vm.expectsResults) {
            (activity as? AbsActivity<*, *>)?.bindNavigationContext(this)
        }
        // Subscribers are sticky, so registering delivers the last posted event of each type at
        // once. Each resume can therefore replay, for example, the latest LoggedIn to the view
        // model.
        eventBus.register(this)
        vm.resumed()
        debugOf("onResume")
    }

    override fun onPause() {
        super.onPause()
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnPause")
        // Unregisters in the reverse order of onResume so that callbacks and events reach the view
        // model only while the fragment is resumed.
        unregisterConnectionCallback()
        eventBus.unregister(this)
        vm.paused()
        debugOf("onPause")
    }

    override fun onScreenResult(screenClass: Class<out Screen>, result: ScreenResult?) {
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnScreenResult")
        // A null result is dropped, so the view model only sees real results.
        result?.let {
            vm.result(screenClass, it)
        }
        debugOf("onScreenResult")
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var anim = super.onCreateAnimation(transit, enter, nextAnim)

        // When super supplies no animation but a resource id is given, load it here. With super
        // null and nextAnim 0, anim stays null and the run branch below completes the enter at
        // once.
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(context, nextAnim)
        }

        anim?.let { animation ->
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    view?.setLayerType(View.LAYER_TYPE_NONE, null)

                    if (enter) {
                        onEnterTransitionFinished()
                        // didInit becomes true only after the enter transition ends; exit
                        // animations never set it.
                        vm.didInit = true
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        } ?: run {
            if (enter) {
                onEnterTransitionFinished()
                vm.didInit = true
            }
        }

        return anim
    }

    open fun onEnterTransitionFinished() {

    }

    private fun registerConnectionCallback() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 24 the default network is tracked. Older versions watch any network with
        // internet on Wi-Fi, cellular or Ethernet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(networkCallback)
        } else
            cm.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                    .build(), networkCallback
            )
    }

    private fun unregisterConnectionCallback() {
        val cm = getDefaultScope().get<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Callbacks arrive off the main thread, so each one is posted to the UI thread. If the
     * fragment is detached, activity is null and the update is dropped.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            activity?.runOnUiThread {
                vm.connectionChanged(ConnectionState.Available)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            activity?.runOnUiThread {
                vm.connectionChanged(ConnectionState.Unavailable)
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            activity?.runOnUiThread {
                vm.connectionChanged(ConnectionState.Unavailable)
            }
        }

    }

    private fun debugOf(function: String) {
        if (debug)
            println("AbsFragment Debug - ${this::class.simpleName} - $function")
    }

    @Subscribe(sticky = true)
    fun loggedIn(event: Events.LoggedIn) {
        getDefaultScope().get<UserRepository>().user?.let {
            vm.userLoggedIn(it)
        }
    }

    @Subscribe(sticky = true)
    fun loggedOut(event: Events.LoggedOut) {
        vm.userLoggedOut()
    }

    @Subscribe(sticky = true)
    fun loginFailed(event: Events.LoginFailed) {
        vm.loginFailed(event.error)
    }

    @Subscribe(sticky = true)
    fun autoLoginFailed(event: Events.AutoLoginFailed) {
        vm.autoLoginFailed()
    }

    @Subscribe(sticky = true)
    fun invalidToken(event: Events.InvalidToken) {
        vm.invalidSession()
    }
    @Subscribe(sticky = true)
    fun unverifiedUser(event: Events.UnverifiedUser) {
        vm.userNotVerified()
    }

    /**
     * Call this when the kept view must not be reused; the next onCreateView will inflate the
     * layout again.
     */
    fun removeRetainedView() {
        retainedView = null
    }
}
