/*
 * Base activity for baby tool screens that sends navigation requests through a shared event, keeps
 * the title in a view model and logs each lifecycle step to Crashlytics. onCreate reads the screen
 * arguments and gets the view model. onStart passes the event to initNavigation, binds a
 * navigation context and looks up the toolbar fragment. onResume posts Back when no current baby
 * is set. Title setters store the text in the view model and then push it to the toolbar fragment,
 * if there is one.
 */
package com.norleria.ui.fragments.tools.baby

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import com.badlogic.gdx.ai.fsm.StackStateMachine
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.ToolbarItems
import com.norleria.business.logic.startup.NavState
import com.norleria.business.logic.tools.baby.BaseToolsViewModel
import com.norleria.business.navigation.ViewNavigationController
import com.norleria.business.utils.NavigationCommand
import com.norleria.business.utils.SingleLiveEvent
import com.norleria.ui.R
import com.norleria.ui.fragments.tools.ToolbarFragment
import com.norleria.ui.utils.CustomAlert
import com.norleria.ui.utils.animation.ScreenTransitionProvider

import kotlin.LazyThreadSafetyMode

import me.aartikov.alligator.NavigationContext
import me.aartikov.alligator.NavigationContextBinder
import me.aartikov.alligator.Navigator
import me.aartikov.alligator.Screen
import me.aartikov.alligator.ScreenResolver
import me.aartikov.alligator.navigationfactories.NavigationFactory

import org.koin.android.ext.android.get
import org.koin.android.ext.android.getDefaultScope

abstract class BaseToolActivity: AppCompatActivity(), ViewNavigationController {

    abstract fun getVisibleToolbarItems(): List<ToolbarItems>?

    /**
     * Navigation helpers post commands to this event and never navigate directly; initNavigation
     * receives it in onStart.
     */
    val navigation = SingleLiveEvent<NavigationCommand>()
    /**
     * Taken from the Koin default scope on first access; the lock means concurrent first reads get
     * one instance.
     */
    override val navigator: Navigator by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get()
    }

    override var stateMachine: StackStateMachine<ViewNavigationController, NavState>? = null
    protected var arguments: Any? = null
    protected var mToolbarFragment: ToolbarFragment? = null
    /**
     * Taken from Koin when the object is built, which is earlier than onCreate.
     */
    private val screenResolver: ScreenResolver = getDefaultScope().get()

    private lateinit var baseViewModel: BaseToolsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnCreate")

        // Stays null when the activity was not started for a resolvable screen.
        arguments = screenResolver.getScreenOrNull(this)
        // Scoped to this activity, so title and currentBaby outlive configuration changes.
        baseViewModel = ViewModelProvider(this)[BaseToolsViewModel::class.java]
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onStart() {
        super.onStart()
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnStart")
        initNavigation(this, navigation)
        bindNavigationContext()
        // Looked up again on every start; null when no fragment has the "toolbar" tag, and the
        // toolbar calls below then do nothing.
        mToolbarFragment = supportFragmentManager.findFragmentByTag("toolbar") as ToolbarFragment?
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnResume")
        // With no current baby selected, the screen closes itself by posting Back.
        if (baseViewModel.currentBaby.value == null) {
            navigation.postValue(NavigationCommand.Back())
        }
    }

    override fun onStop() {
        super.onStop()
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("${this::class.simpleName} OnDestroy")
    }

    private fun bindNavigationContext() {
        // The activity itself is the navigation error listener.
        val builder = NavigationContext.Builder(this, get<NavigationFactory>())
            .transitionAnimationProvider(ScreenTransitionProvider())
            .navigationErrorListener(this)
        get<NavigationContextBinder>().bind(builder.build())
    }

    fun updateToolbarItems() {
        mToolbarFragment?.let {
            it.updateToolbarItems()
        }
    }

    override fun setTitle(titleId: Int) {
        // Stored before the toolbar update, so getActivityTitle works even without a toolbar.
        baseViewModel.title.value = getString(titleId)
        mToolbarFragment?.setTitle(baseViewModel.title.value)
    }

    override fun setTitle(title: CharSequence?) {
        // A null title becomes the text "null" through toString.
        baseViewModel.title.value = title.toString()
        mToolbarFragment?.setTitle(baseViewModel.title.value)
    }

    /**
     * Returns an empty string until a title has been set.
     */
    fun getActivityTitle() = baseViewModel.title.value ?: ""

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showGeneralAlert(title: Int, message: String) {
        CustomAlert(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.General_Ok, null).show()
    }

    fun hideKeyboard() {
        val inputMgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new unattached View stands in, so the calls below still have a
        // receiver.
        val focus = currentFocus ?: View(this)
        inputMgr.hideSoftInputFromWindow(focus.windowToken, 0)
        focus.clearFocus()
    }

    protected fun navigate(screen: Screen) {
        navigation.postValue(NavigationCommand.To(screen))
    }

    private fun launchAdIntent(intent: Intent, options: Bundle? = null) {
        navigation.postValue(
            NavigationCommand.ToIntent(intent, options)
        )
    }

    protected fun ad(url: String) {
        // An empty URL does nothing; otherwise an ACTION_VIEW intent goes through the navigation
        // event.
        if (url.isNotEmpty()) {
            launchAdIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override val navContext: Context? get() = this

    /**
     * super is not called, so system back handling is replaced by the posted Back command.
     */
    override fun onBackPressed() {
        navigation.postValue(NavigationCommand.Back())
    }

    override fun navigationBack() {

    }

}
